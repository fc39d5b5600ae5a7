/*
 * Serializable value that pairs a city name with its code. The constructor sets both fields once,
 * and after that they are only read; toString renders them for log lines such as the one in
 * searchCity.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap;

import java.io.Serializable;

public class City implements Serializable {

    private String cityName, code;

    public City(String cityName, String code) {
        this.cityName = cityName;
        this.code = code;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "City{" +
                "cityName='" + cityName + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
