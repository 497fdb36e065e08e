// Stand-in for AppLovin MAX's ad handle (ad service, not rebuilt: no ad network here).
package com.applovin.mediation;

public interface MaxAd {
}
