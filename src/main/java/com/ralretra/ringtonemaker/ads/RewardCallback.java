/*
 * Callback for RewardAds.showRewards; the code shown invokes only Dismiss.
 */
package com.ralretra.ringtonemaker.ads;

public interface RewardCallback {
    void Dismiss();
    void Fail();
}
