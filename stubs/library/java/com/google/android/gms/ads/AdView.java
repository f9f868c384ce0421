// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): a banner view
// that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Always reports no fill, unlike the SDK, which requests a real ad.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null)
            LoadAdError.postNoFill(adListener::onAdFailedToLoad);
    }
}
