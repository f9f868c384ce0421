package com.ralretra.ringtonemaker

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralretra.ringtonemaker.activities.AudioPickerActivity
import com.ralretra.ringtonemaker.activities.MainActivity
import com.ralretra.ringtonemaker.activities.SplashActivity
import com.ralretra.ringtonemaker.activities.TextToRingtoneActivity
import com.ralretra.ringtonemaker.ads.InterAds
import com.ralretra.ringtonemaker.ads.OpenAdsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Interstitial loads, counted at the ads SDK's entry point; each fails to fill as the stand-in's do. */
    @Implements(InterstitialAd::class)
    class ShadowInterstitialAd {
        companion object {
            var loads = 0

            @JvmStatic
            @Implementation
            fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
                loads++
                LoadAdError.postNoFill(callback::onAdFailedToLoad)
            }
        }
    }

    @Test
    @Config(shadows = [ShadowInterstitialAd::class])
    fun mainScreenLoadsTheFirstInterstitialAndTheBreakCallsBackWithoutAd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(1, ShadowInterstitialAd.loads)
        idleMain()
        var loads = 0
        InterAds.loadInterAds(activity) { loads++ }
        idleMain()
        assertEquals(1, loads)
        var calledBack = false
        InterAds.showAdsBreak(activity, "test") { calledBack = true }
        assertTrue(calledBack)
    }

    @Test
    fun bannerSlotIsHiddenWhenNoAdFills() {
        val activity = Robolectric.buildActivity(TextToRingtoneActivity::class.java).setup().get()
        val slot = activity.findViewById<View>(R.id.fl_banner)
        assertEquals(View.VISIBLE, slot.findViewById<View>(R.id.adView_container).visibility)
        idleMain()
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun returnFromSystemPickerClearsFolderFlag() {
        val picker = Robolectric.buildActivity(AudioPickerActivity::class.java).setup()
        picker.get().findViewById<View>(R.id.iv_pick_media).performClick()
        assertTrue(OpenAdsHelper.isClickFolder)
        picker.pause().stop().restart().start().resume()
        assertFalse(OpenAdsHelper.isClickFolder)
    }

    /** Firebase Analytics disables itself here (the app has no google_app_id), so its entry point is observed. */
    @Implements(FirebaseAnalytics::class)
    class ShadowFirebaseAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events.add(name to params?.getString("event"))
        }

        companion object {
            val events = mutableListOf<Pair<String, String?>>()
        }
    }

    /** Flurry keeps each event in its own stream file, with the name in Base64. */
    private fun flurryStreamHas(name: String): Boolean {
        val entry = "\"fl.event.name\":\"" + Base64.getEncoder().encodeToString(name.toByteArray()) + "\""
        return File(app.filesDir, ".fstreaming").walk()
            .any { it.isFile && it.readText(Charsets.ISO_8859_1).contains(entry) }
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun splashEventReachesFirebaseAnalyticsAndFlurry() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(ShadowFirebaseAnalytics.events.contains("splash_screen" to "SplashActivity"))
        val deadline = System.currentTimeMillis() + 10_000
        while (!flurryStreamHas("splash_screen") && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(flurryStreamHas("splash_screen"))
    }
}
