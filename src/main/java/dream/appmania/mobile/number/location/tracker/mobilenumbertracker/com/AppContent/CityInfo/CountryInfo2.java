/*
 * Holds one country record as strings only; even figures such as population, area and GDP are not
 * parsed. The @SerializedName keys match the JSON keys that R_City_info reads, so Gson could map a
 * record directly, while R_City_info fills the object by hand through the setters. Nineteen fields
 * have a getter and a storing setter, and those are the values the list adapter copies into its
 * statics when a row is tapped. The twelve setters with empty bodies only let the loader pass
 * along keys that this class does not keep.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.CityInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryInfo2 {
    /**
     * Gson matches this key exactly, including the space, and it is the same string R_City_info
     * passes to getString.
     */
    @Expose
    @SerializedName("Country Name")
    private String countryName;
    /**
     * Two-letter code, stored as a string with no length check.
     */
    @Expose
    @SerializedName("ISO2")
    private String iso2;
    @Expose
    @SerializedName("Continent")
    private String continent;
    @Expose
    @SerializedName("Capital")
    private String capital;
    /**
     * The key names the time zone of the capital, not of the whole country.
     */
    @Expose
    @SerializedName("Time Zone in Capital")
    private String timeZone;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Language Codes")
    private String languageCodes;
    @Expose
    @SerializedName("Languages")
    private String languages;
    /**
     * Area figure kept as text, so any units or separators in the source survive unchanged.
     */
    @Expose
    @SerializedName("Area KM2")
    private String areaKm2;
    @Expose
    @SerializedName("Internet Users")
    private String internetUsers;
    /**
     * The parentheses are part of the JSON key and must match it exactly.
     */
    @Expose
    @SerializedName("Phones (Mobile)")
    private String phonesMobile;
    @Expose
    @SerializedName("Population")
    private String population;
    /**
     * This key is camelCase, unlike the spaced, capitalized keys around it.
     */
    @Expose
    @SerializedName("literacyRate")
    private String literacyRate;
    /**
     * The key uses a lowercase "code", unlike the other spaced keys.
     */
    @Expose
    @SerializedName("Currency code")
    private String currencyCode;
    @Expose
    @SerializedName("Poverty rate")
    private String povertyRate;
    @Expose
    @SerializedName("Major Exports")
    private String majorExports;
    @Expose
    @SerializedName("Major Crops")
    private String majorCrops;
    @Expose
    @SerializedName("GDP")
    private String gdp;
    /**
     * Three-letter code; it sits after gdp here, but R_City_info sets it right after iso2.
     */
    @Expose
    @SerializedName("ISO3")
    private String iso3;


    /**
     * The getters return the stored reference as it is. A field never set stays null.
     */
    public String getAreaKm2() {
        return areaKm2;
    }

    public String getCapital() {
        return capital;
    }

    public String getContinent() {
        return continent;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getGdp() {
        return gdp;
    }

    public String getIso2() {
        return iso2;
    }

    public String getIso3() {
        return iso3;
    }

    public String getInternetUsers() {
        return internetUsers;
    }

    public String getLanguageCodes() {
        return languageCodes;
    }

    public String getLanguages() {
        return languages;
    }

    public String getLiteracyRate() {
        return literacyRate;
    }

    public String getMajorCrops() {
        return majorCrops;
    }

    public String getMajorExports() {
        return majorExports;
    }

    public String getPhonesMobile() {
        return phonesMobile;
    }

    public String getPopulation() {
        return population;
    }

    public String getPovertyRate() {
        return povertyRate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    // Setters with empty bodies accept a value without storing it.
    public void setAirportCity(String airportCity) {
    }

    /**
     * Each setter stores its value without trimming or validation, so an empty JSON string is kept
     * as "".
     */
    public void setAreaKm2(String area) {
        this.areaKm2 = area;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * No field backs this value, so it is dropped.
     */
    public void setE164(String e164) {
    }

    public void setFips(String fips) {
    }

    public void setFlag(String flag) {
    }

    public void setGdp(String gdp) {
        this.gdp = gdp;
    }

    public void setGeoNameId(String geoNameId) {
    }

    public void setIataCode(String iataCode) {
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public void setIso3(String iso3) {
        this.iso3 = iso3;
    }

    public void setIsoNumeric(String isoNumeric) {
    }

    /**
     * The value is dropped. Its JSON key must still exist, because the loader's getString call
     * throws when a key is missing.
     */
    public void setInternetHosts(String internetHosts) {
    }

    public void setInternetUsers(String internetUsers) {
        this.internetUsers = internetUsers;
    }

    public void setLanguageCodes(String languageCodes) {
        this.languageCodes = languageCodes;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setLiteracyRate(String literacyRate) {
        this.literacyRate = literacyRate;
    }

    public void setMajorCrops(String majorCrops) {
        this.majorCrops = majorCrops;
    }

    public void setMajorExports(String majorExports) {
        this.majorExports = majorExports;
    }

    public void setNationalSymbols(String nationalSymbols) {
    }

    public void setPhoneCode(String phoneCode) {
    }

    public void setPhonesLandline(String phonesLandline) {
    }

    public void setPhonesMobile(String phonesMobile) {
        this.phonesMobile = phonesMobile;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setPovertyRate(String povertyRate) {
        this.povertyRate = povertyRate;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The last of the twelve no-op setters.
     */
    public void setTopLevelDomain(String topLevelDomain) {
    }
}
