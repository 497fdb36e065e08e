// Stand-in for StartApp's medium rectangle banner (ad service, not rebuilt): loads nothing.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Mrec extends BannerBase {
    public Mrec(Context context) {
        super(context);
    }

    public void loadAd(int width, int height) {
        loadAd();
    }
}
