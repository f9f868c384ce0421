/*
 * Inflates the banner_big layout and passes its root, ad container and loading label to
 * BannerSmallAds.loadBanner, which places, loads and reports the ad.
 */
package com.ralretra.ringtonemaker.ads;

import android.app.Activity;

import com.ralretra.ringtonemaker.databinding.BannerBigBinding;
import com.google.android.gms.ads.AdSize;

/**
 * As BannerSmallAds, with banner_big and a medium rectangle.
 */
public class BannerBigAds {
    public static void loadBannerAds(Activity activity, String name) {
        BannerBigBinding binding = BannerBigBinding.inflate(activity.getLayoutInflater());
        BannerSmallAds.loadBanner(activity, name, binding.getRoot(), binding.adViewContainer, binding.tvLoading,
                AdSize.MEDIUM_RECTANGLE);
    }
}
