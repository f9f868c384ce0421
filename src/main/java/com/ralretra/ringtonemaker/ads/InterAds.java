/*
 * Keeps one shared interstitial ad in static state: it loads the ad, decides whether it may be
 * shown, and shows it behind a short loading dialog. Loads and shows are gated by the isLoading
 * and isShowing flags, a four-hour freshness window measured from loadTimeAd, and flagQC, which a
 * 30-second cooldown clears after an ad closes. showAdsBreak shows the dialog, waits 1.5 s, then
 * showAdsFull hands the ad to the SDK. On dismissal the ad is dropped, the cooldown starts and a
 * new load begins before the caller's callback runs. OpenAds and RewardAds also start this
 * cooldown when their ads close.
 */
package com.ralretra.ringtonemaker.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.ringtonemaker.R;
import com.ralretra.ringtonemaker.utils.ExtensionsKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public class InterAds {
    private static final String INTER_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String INTER_TEST_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * 1 lets an ad be shown and 0 blocks it; startDelay sets 0, and the posted runnable or
     * clearFlag puts it back to 1.
     */
    public static int flagQC = 1;
    /**
     * The one cached ad, or null when none is ready; it is set by onAdLoaded and cleared on failed
     * load, failed show or dismissal.
     */
    private static InterstitialAd mInterstitialAd;

    /**
     * True from the load request until either load callback runs; while true, both loading and
     * showing are refused.
     */
    private static boolean isLoading = false;

    private static boolean isShowing = false;
    /**
     * Epoch milliseconds of the last successful load; while it is still 0, isAdsOverdue returns
     * true.
     */
    private static long loadTimeAd = 0;
    /**
     * Loading dialog from the latest showDialog call; the delayed task in showAdsBreak dismisses
     * it.
     */
    private static Dialog dialog;
    /**
     * Posts the end of the cooldown on the main thread; reusing one runnable instance lets
     * removeCallbacks cancel a pending one.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable runnable = () -> flagQC = 1;

    /**
     * Starts a load only when isCanLoadAds allows it; a non-null callback runs once, either after
     * the load succeeds or fails, or at once when no load is started.
     */
    public static void loadInterAds(final Context ac, Callback callback) {
        if (isCanLoadAds()) {
            // Drops an overdue ad so it can't be shown while its replacement loads.
            mInterstitialAd = null;
            isLoading = true;
            InterstitialAd.load(ac, INTER_ID, getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    mInterstitialAd = interstitialAd;
                    isLoading = false;
                    // This timestamp feeds isAdsOverdue; the paid listener set below tags revenue
                    // "Inter" until showAdsFull replaces it with a source-specific tag.
                    loadTimeAd = new Date().getTime();
                    if (callback != null)
                        callback.callback();
                    interstitialAd.setOnPaidEventListener(adValue -> {
                        try {
                            ExtensionsKt.initROAS(ac, adValue.getValueMicros(), adValue.getCurrencyCode());
                            ExtensionsKt.LogFlurry(ac,"Inter",adValue.getValueMicros(),adValue.getCurrencyCode());
                            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                            // Converts micros to currency units: 1,500,000 / 1000000f gives 1.5,
                            // computed in float before widening to double.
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
                    mInterstitialAd = null;
                    isLoading = false;
                    if (callback != null)
                        callback.callback();
                }
            });
        } else {
            if (callback != null)
                callback.callback();

        }
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Refuses while a load or show is in progress, loads when nothing is cached, and otherwise
     * reloads only an ad older than four hours.
     */
    private static boolean isCanLoadAds() {
        if (isLoading)
            return false;
        if (isShowing)
            return false;
        if (mInterstitialAd == null)
            return true;
        return isAdsOverdue();
    }

    /**
     * Every condition must hold: no load running, nothing showing, the cooldown over (flagQC not
     * 0), an ad cached, and that ad no older than four hours.
     */
    public static boolean isCanShowAds() {
        if (isLoading)
            return false;
        if (isShowing)
            return false;
        if (flagQC == 0) return false;
        if (mInterstitialAd == null)
            return false;
        return !isAdsOverdue();
    }

    /**
     * Overdue means more than 4 × 3,600,000 = 14,400,000 ms since loadTimeAd; 5 hours (18,000,000
     * ms) is overdue, while exactly 4 hours is not.
     */
    private static boolean isAdsOverdue() {
        long dateNow = new Date().getTime();
        long diff = dateNow - loadTimeAd;
        long numMilliSecondPerHours = 3600000;
        long adsExpiredTimeout = 4;
        return diff > numMilliSecondPerHours * adsExpiredTimeout;
    }

    /**
     * callback must be non-null: it runs at once when no ad can be shown, otherwise after the ad
     * is dismissed or fails to show.
     */
    public static void showAdsBreak(Activity activity, String source, Callback callback) {
        if (isCanShowAds()) {
            // Set now, so a second request during the delay is refused and calls back at once.
            isShowing = true;
            showDialog(activity);
            // The dialog stays up for 1500 ms; it is dismissed only if the activity isn't
            // finishing, but showAdsFull runs either way.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    showAdsFull(activity, source, callback);
                }
            }, 1500);
        } else callback.callback();
    }

    private static void showAdsFull(final Activity context, String source, final Callback callback) {
        // Replaces the load-time paid listener so revenue from this showing is tagged "Inter_"
        // plus source.
        mInterstitialAd.setOnPaidEventListener(adValue -> {
            try {
                ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                ExtensionsKt.LogFlurry(context,"Inter_"+source,adValue.getValueMicros(),adValue.getCurrencyCode());
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adRevenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A failed show drops the ad but starts neither a new load nor the cooldown.
                mInterstitialAd = null;
                isShowing = false;
                callback.callback();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                isShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // isShowing and the ad are cleared before loadInterAds, because isCanLoadAds
                // refuses a load while isShowing is true.
                isShowing = false;
                mInterstitialAd = null;
                // Sets flagQC to 0, so no interstitial is shown for the next 30 s.
                startDelay();
                loadInterAds(context, null);
                callback.callback();
            }
        });
        mInterstitialAd.show(context);
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * Restarts the 30 s cooldown; removing the pending runnable first means repeated calls count
     * from the latest call.
     */
    public static void startDelay() {
        flagQC = 0;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 30000);
    }

    /**
     * Ends the cooldown at once; removeCallbacksAndMessages(null) also drops anything else posted
     * to this handler.
     */
    public static void clearFlag() {
        flagQC = 1;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Builds a full-screen, untitled Theme_Light dialog with the dialog_loading layout; it is
     * created even when the activity is finishing, but shown only when it isn't.
     */
    private static void showDialog(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        if (!activity.isFinishing())
            dialog.show();
    }
}
