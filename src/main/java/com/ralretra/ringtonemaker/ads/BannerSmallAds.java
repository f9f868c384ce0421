/*
 * Places a banner layout into the calling screen's fl_banner and loads an AdMob AdView into that
 * layout's container. loadBannerAds uses banner_smart with the standard banner size, while
 * loadBanner does the work for both banner kinds. Once an ad loads, its loading label is hidden.
 * Each paid event's value is reported through the app's revenue helpers and the Adjust SDK.
 */
package com.ralretra.ringtonemaker.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.ringtonemaker.R;
import com.ralretra.ringtonemaker.databinding.BannerSmartBinding;
import com.ralretra.ringtonemaker.utils.ExtensionsKt;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts banner_smart into the screen's fl_banner and loads a banner into it; the slot is hidden
 * when no ad comes.
 */
public class BannerSmallAds {
    private static final String BANNER_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

    public static void loadBannerAds(Activity activity, String name) {
        BannerSmartBinding binding = BannerSmartBinding.inflate(activity.getLayoutInflater());
        loadBanner(activity, name, binding.getRoot(), binding.adViewContainer, binding.tvLoading, AdSize.BANNER);
    }

    /**
     * Shared with BannerBigAds; name tags the banner's revenue as "Banner_" plus name.
     */
    static void loadBanner(Activity activity, String name, View banner, LinearLayout adViewContainer,
                           View tvLoading, AdSize adSize) {
        // The screen must contain a FrameLayout with id fl_banner; without one, flBanner is null
        // and the next line throws.
        FrameLayout flBanner = activity.findViewById(R.id.fl_banner);
        // Clearing first means a second call replaces the banner rather than adding another one.
        flBanner.removeAllViews();
        flBanner.addView(banner);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                tvLoading.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                flBanner.setVisibility(View.GONE);
            }
        });
        adView.setOnPaidEventListener(adValue -> {
            try {
                // Ad values arrive in micros of the given currency.
                ExtensionsKt.initROAS(activity, adValue.getValueMicros(), adValue.getCurrencyCode());
                ExtensionsKt.LogFlurry(activity, "Banner_" + name, adValue.getValueMicros(), adValue.getCurrencyCode());
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                // Micros are divided by a float million, so 2500 micros become 0.0025.
                adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adRevenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adViewContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
