// Stand-in for the sign-in SDK's country code of a phone number.
package app.passport.region;

public class CountryCodeInfo {
    public Integer countryCode;
}
