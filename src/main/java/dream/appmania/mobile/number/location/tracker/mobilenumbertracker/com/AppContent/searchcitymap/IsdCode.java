/*
 * Holds a country name with its dial code and short code, built by CityUtils.loadIsdCodes from one
 * "names" entry. The no-argument constructor leaves all three fields null, and code is read only
 * by toString.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap;

public class IsdCode {

    private String
            name,
            dialCode,
            code;

    public IsdCode() {

    }

    public IsdCode(String name, String dialCode, String code) {
        this.name = name;
        this.dialCode = dialCode;
        this.code = code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ISD{" +
                "name='" + name + '\'' +
                ", dialCode='" + dialCode + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
