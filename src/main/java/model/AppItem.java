/*
 * Holds the five strings of one listed app, all final and set once in the constructor.
 * AppListAdapter reads the title, link and icon URL. AppLoader passes empty strings when the icon,
 * rating or size is missing.
 */
package model;

/**
 * One app of the exit screen's list, as read from the app-list JSON.
 */
public class AppItem {
    private final String title;
    private final String link;
    private final String iconUrl;
    private final String rating;
    private final String size;

    public AppItem(String title, String link, String iconUrl, String rating, String size) {
        this.title = title;
        this.link = link;
        this.iconUrl = iconUrl;
        this.rating = rating;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRating() {
        return rating;
    }

    public String getSize() {
        return size;
    }
}
