package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.TOP_TRAVEL;

/**
 * Holds one entry from top_travel_dest.json; every field, ranking included, stays the raw JSON
 * string.
 */
public class TopTravelDestination {
    String description;
    String placeName;
    String ranking;
    String ttd;

    public String getDescription() {
        return this.description;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public String getRanking() {
        return this.ranking;
    }

    public String getTtd() {
        return this.ttd;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setPlaceName(String str) {
        this.placeName = str;
    }

    public void setRanking(String str) {
        this.ranking = str;
    }

    public void setTtd(String str) {
        this.ttd = str;
    }
}
