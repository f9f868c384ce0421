/*
 * Loads and shows one rewarded ad held in static state. loadRewards starts a load only when
 * nothing is cached and no load is running. showRewards shows the cached ad, or, if there is none,
 * only starts a load. isSuccess is reset at each show and set when the user earns the reward or
 * clicks the ad, so callers read it after Dismiss. After dismissal or a failed show the ad is
 * dropped and the next load begins; dismissal also starts the InterAds cooldown.
 */
package com.ralretra.ringtonemaker.ads;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.ringtonemaker.utils.ExtensionsKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAds {
    private static final String REWARD_ID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static final String REWARD_TEST_ID = "ca-app-pub-3940256099942544/5224354917";

    private static RewardedAd mRewardedAd;
    private static boolean isLoading = false;
    private static boolean isShowing = false;
    /**
     * Outcome of the latest showRewards call; false until the reward listener or a click sets it.
     */
    private static boolean isSuccess = false;

    public static boolean isShowing() {
        return isShowing;
    }

    public static boolean isSuccess(){
        return isSuccess;
    }

    public static void loadRewards(Activity activity) {
        if (isCanLoadAds()) {
            isLoading = true;
            RewardedAd.load(activity, REWARD_ID, new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mRewardedAd = null;
                            isLoading = false;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);
                            mRewardedAd = rewardedAd;
                            isLoading = false;
                            rewardedAd.setOnPaidEventListener(adValue -> {
                                try {
                                    ExtensionsKt.initROAS(activity, adValue.getValueMicros(), adValue.getCurrencyCode());
                                    ExtensionsKt.LogFlurry(activity, "Reward", adValue.getValueMicros(), adValue.getCurrencyCode());
                                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                                    adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                                    Adjust.trackAdRevenue(adRevenue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * A cached ad is kept whatever its age; a new load starts only once the ad is cleared.
     */
    private static boolean isCanLoadAds() {
        if (isLoading) return false;
        return mRewardedAd == null;
    }

    /**
     * Only Dismiss is called here; when no ad is cached, a load starts and the callback is not
     * invoked.
     */
    public static void showRewards(Activity activity, RewardCallback callback) {
        // Reset first so a previous show's result does not carry over.
        isSuccess = false;
        if (mRewardedAd != null) {
            RewardAds.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // A click also counts as success, even without the reward being earned.
                    isSuccess = true;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    isShowing = false;
                    mRewardedAd = null;
                    // Dismiss runs before the next load starts, with isSuccess already final.
                    callback.Dismiss();
                    InterAds.startDelay();
                    loadRewards(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    isShowing = false;
                    mRewardedAd = null;
                    // A failed show also reports Dismiss, with isSuccess false unless a click set
                    // it, and starts no interstitial cooldown.
                    callback.Dismiss();
                    loadRewards(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowing = true;
                }
            });
            // The reward listener marks success when the SDK grants the reward.
            mRewardedAd.show(activity, rewardItem -> isSuccess = true);
        } else {
            loadRewards(activity);
        }
    }
}
