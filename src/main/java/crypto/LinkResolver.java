/*
 * Turns a hex string into bytes, decrypts them with AES under the class's fixed key and returns
 * the plaintext as a String. hexToBytes does the parsing, aesDecrypt does the cipher work, and
 * decrypt chains the two. Cipher exceptions are printed and not rethrown.
 */
package crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class LinkResolver {
    // 16-byte AES key placeholder
    private static final byte[] secretKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String decrypt(String hexString) {
        // new String(byte[]) decodes using the platform's default charset.
        return new String(aesDecrypt(hexToBytes(hexString)));
    }

    private static byte[] aesDecrypt(byte[] src) {
        // This empty array is returned when doFinal throws, so decrypt then yields "".
        byte[] result = new byte[0];
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");

        Cipher cipher = null;
        try {
            // The bare name "AES" leaves the mode and padding to the provider's defaults.
            cipher = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        try {
            result = cipher.doFinal(src);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] hexToBytes(String hexString) {
        // Two hex characters make one byte, so a trailing odd character is ignored. For example,
        // "0aff" (length 4) gives 2 bytes.
        byte[] data = new byte[hexString.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // byteValue keeps the low 8 bits, so "0a" becomes 10 and "ff" (255) becomes -1. A pair
            // that is not hex throws NumberFormatException.
            data[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return data;
    }
}
