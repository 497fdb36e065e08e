// Stand-in for StartApp's banner base view (ad service, not rebuilt: no ad network here).
// A load fills nothing, so the view stays empty.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BannerBase extends FrameLayout {
    protected BannerBase(Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
