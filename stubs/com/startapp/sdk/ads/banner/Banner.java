// Stand-in for StartApp's standard banner (ad service, not rebuilt): loads nothing.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Banner extends BannerBase {
    public Banner(Context context) {
        super(context);
    }
}
