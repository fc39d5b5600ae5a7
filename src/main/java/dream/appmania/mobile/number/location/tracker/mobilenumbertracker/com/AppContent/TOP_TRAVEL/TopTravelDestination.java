/*
 * Holds one travel destination as four strings, set by the JSON loop in R_Top_TravelActivity and
 * read by TopTravelAdapter for both the grid cell and the detail dialog. No value is validated, so
 * an unset field stays null.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.TOP_TRAVEL;

public class TopTravelDestination {
    String description;
    String placeName;
    String ranking;
    /**
     * This field is filled from the JSON key "ttd", not from a key named imageUrl.
     */
    String imageUrl;

    public String getDescription() {
        return this.description;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public String getRanking() {
        return this.ranking;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
