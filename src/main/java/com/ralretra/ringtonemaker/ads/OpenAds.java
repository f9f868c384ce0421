/*
 * Loads and shows one app-open ad in portrait orientation, keeping it and its load time in static
 * state. initOpenAds reuses a cached ad younger than four hours and otherwise loads a new one,
 * calling back once it is ready or has failed. showOpenAds shows the ad with transition
 * animations. On dismissal it clears the ad, starts a new load, runs the callback and starts the
 * InterAds cooldown. Paid events go to ROAS, Flurry and Adjust under "OpenAds".
 */
package com.ralretra.ringtonemaker.ads;

import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.ringtonemaker.R;
import com.ralretra.ringtonemaker.utils.ExtensionsKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenAds {
    private static final String OPEN_ID = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
    private static final String OPEN_TEST_ID = "ca-app-pub-3940256099942544/9257395921";

    private static AppOpenAd appOpenAd;

    /**
     * Set when the SDK reports the ad on screen and cleared on dismissal; while it is true,
     * isCanShowOpenAds returns false.
     */
    private static boolean isOpenShowingAd = false;
    private static long loadTimeOpenAd = 0;

    /**
     * A non-null callback runs once: at once when a fresh ad is cached, otherwise after the load
     * succeeds or fails.
     */
    public static void initOpenAds(final Context ac, Callback callback) {

        if (appOpenAd != null && isOpenAdsCanUse()) {
            if (callback != null)
                callback.callback();
        } else {
            // Discards a stale ad before requesting a new one; each call reaching this branch
            // issues its own load.
            appOpenAd = null;

            AppOpenAd.load(ac, OPEN_ID, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd openAd) {
                    super.onAdLoaded(openAd);
                    appOpenAd = openAd;
                    loadTimeOpenAd = new Date().getTime();
                    if (callback != null)
                        callback.callback();
                    openAd.setOnPaidEventListener(adValue -> {
                        try {
                            ExtensionsKt.initROAS(ac, adValue.getValueMicros(), adValue.getCurrencyCode());
                            ExtensionsKt.LogFlurry(ac,"OpenAds",adValue.getValueMicros(),adValue.getCurrencyCode());
                            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                            adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                            Adjust.trackAdRevenue(adRevenue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    appOpenAd = null;
                    if (callback != null)
                        callback.callback();
                }
            });
        }
    }

    /**
     * Fresh means strictly less than 14,400,000 ms (four hours) since loadTimeOpenAd; 3 hours
     * (10,800,000 ms) passes, while exactly 4 hours does not.
     */
    private static boolean isOpenAdsCanUse() {
        long dateNow = new Date().getTime();
        long diff = dateNow - loadTimeOpenAd;
        long numMilliSecondPerHours = 3600000;
        long adsExpiredTimeout = 4;
        return diff < numMilliSecondPerHours * adsExpiredTimeout;
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Requires a cached ad, none currently showing, and a load within the last four hours.
     */
    public static boolean isCanShowOpenAds() {
        if (appOpenAd == null)
            return false;
        else {
            if (isOpenShowingAd)
                return false;
            else {
                return isOpenAdsCanUse();
            }
        }
    }

    /**
     * callback must be non-null: it runs at once when nothing can be shown, otherwise after the ad
     * is dismissed or fails to show.
     */
    public static void showOpenAds(final Activity context, final Callback callback) {
        if (isCanShowOpenAds()) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    appOpenAd = null;
                    callback.callback();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    isOpenShowingAd = true;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Applies the fade transition on return to the activity before the state is
                    // reset.
                    context.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    super.onAdDismissedFullScreenContent();
                    isOpenShowingAd = false;
                    appOpenAd = null;
                    initOpenAds(context, null);
                    callback.callback();
                    // Starts the interstitial cooldown after the callback, so no interstitial
                    // follows within 30 s.
                    InterAds.startDelay();
                }
            });
            appOpenAd.show(context);
            // The enter transition is applied right after the show request.
            context.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        } else {
            callback.callback();
        }
    }
}
