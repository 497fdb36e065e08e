// Stand-in for AppLovin's SDK configuration (ad service, not rebuilt).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String countryCode;

    public AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
