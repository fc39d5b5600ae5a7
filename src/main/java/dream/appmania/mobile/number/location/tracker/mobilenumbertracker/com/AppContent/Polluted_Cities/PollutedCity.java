/*
 * Holds one polluted-city entry as four strings. The activity's JSON loop fills it and
 * PollutedCityAdapter reads it to fill one grid cell. No value is checked or defaulted, so an
 * unset field stays null.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Polluted_Cities;

public class PollutedCity {
    String cityName;
    String countryName;
    String imageUrl;
    /**
     * The ranking is kept as text and shown as given; nothing sorts by it.
     */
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

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}
