package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Polluted_Cities;

/**
 * Holds one parsed entry from most_polluted.json; every field is kept as the raw JSON string,
 * ranking included.
 */
public class PollutedCity {
    String cityName;
    String countryName;
    String imageUrl;
    String ranking;

    public String getCityName() {
        return this.cityName;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getRanking() {
        return this.ranking;
    }

    public void setCityName(String str) {
        this.cityName = str;
    }

    public void setCountryName(String str) {
        this.countryName = str;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setRanking(String str) {
        this.ranking = str;
    }
}
