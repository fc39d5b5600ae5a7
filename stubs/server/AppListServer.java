// Stand-in for the maker's app-list server, used by tests and runnable by hand
// (java stubs/server/AppListServer.java [port], from the project root). It serves the data file
// stubs/server/apps.json as it is at /apps.json and /apps_alt.json, and one small solid-colour PNG
// at /icon.png for the list's icons.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class AppListServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA_FILE = "stubs/server/apps.json";

    private final HttpServer httpServer;
    private final Path dataFile;
    private final byte[] icon;

    private AppListServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.icon = solidPng(48, new Color(0x3F, 0x51, 0xB5));
        this.httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        this.httpServer.createContext("/", this::handle);
    }

    /**
     * Starts serving DEFAULT_DATA_FILE, relative to the working directory, on port.
     */
    public static AppListServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA_FILE));
    }

    /**
     * Starts serving dataFile on port. The file is read on every request, so edits show at once.
     */
    public static AppListServer start(int port, Path dataFile) throws IOException {
        AppListServer server = new AppListServer(port, dataFile);
        server.httpServer.start();
        return server;
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/apps.json") || path.equals("/apps_alt.json")) {
                send(exchange, 200, "application/json", Files.readAllBytes(dataFile));
            } else if (path.equals("/icon.png")) {
                send(exchange, 200, "image/png", icon);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes("UTF-8"));
            }
        } catch (IOException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] solidPng(int size, Color color) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Usage: AppListServer [port] [dataFile]. Serves until the process is stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        start(port, dataFile);
        System.out.println("AppListServer: serving " + dataFile + " on http://localhost:" + port + "/apps.json");
        Thread.currentThread().join();
    }
}
