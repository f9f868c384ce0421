/*
 * Runs the app's ad and analytics flows under Robolectric, with the ads SDK and analytics entry
 * points replaced by shadows. ShadowInterstitialAd and ShadowAdLoaderBuilder hand out one prepared
 * ad from their static fill fields, and ShadowInterstitialAd also counts loads;
 * ShadowFirebaseAnalytics records logged events. The tests check interstitial loading and ad-break
 * callbacks, a native ad used by one screen only, a banner slot hidden after a failed load, the
 * picker flag cleared on return, and a splash event reaching both analytics pipelines. Callbacks
 * the app posts to the main looper run only when a test idles it.
 */
package com.ralretra.ringtonemaker

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralretra.ringtonemaker.activities.AudioPickerActivity
import com.ralretra.ringtonemaker.activities.LanguageActivity
import com.ralretra.ringtonemaker.activities.MainActivity
import com.ralretra.ringtonemaker.activities.SplashActivity
import com.ralretra.ringtonemaker.activities.TextToRingtoneActivity
import com.ralretra.ringtonemaker.ads.InterAds
import com.ralretra.ringtonemaker.ads.NativeLoadAds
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
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs every task already queued on the paused main looper.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Interstitial loads, counted at the ads SDK's entry point; each fails to fill as the stand-in's do, unless given fill. */
    @Implements(InterstitialAd::class)
    class ShadowInterstitialAd {
        companion object {
            var loads = 0
            /**
             * Applies to the next load only.
             */
            var fill: InterstitialAd? = null

            @JvmStatic
            @Implementation
            fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
                loads++
                val ad = fill.also { fill = null }
                // fill.also returned the prepared ad and cleared the field, so that ad fills
                // exactly one load; without one, the load is handed to postNoFill as a failure.
                if (ad != null) callback.onAdLoaded(ad) else LoadAdError.postNoFill(callback::onAdFailedToLoad)
            }
        }
    }

    /** A native load fills with fill, once, as soon as the app gives its listener. */
    @Implements(AdLoader.Builder::class)
    class ShadowAdLoaderBuilder {
        /**
         * This is the shadowed builder itself, returned so the app's call chain continues on it.
         */
        @RealObject
        lateinit var builder: AdLoader.Builder

        @Implementation
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): AdLoader.Builder {
            // Delivers the ad synchronously inside forNativeAd, before the app has built or
            // started the loader. The real method is replaced, so the listener is never registered
            // with the builder.
            fill.also { fill = null }?.let(listener::onNativeAdLoaded)
            return builder
        }

        companion object {
            var fill: NativeAd? = null
        }
    }

    @Test
    @Config(shadows = [ShadowInterstitialAd::class])
    fun mainScreenLoadsTheFirstInterstitialAndEachBreakCallsBackOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setup ran create, start and resume, so this one load came from opening the main screen.
        assertEquals(1, ShadowInterstitialAd.loads)
        // Lets the posted failure of that load reach the app.
        idleMain()
        var loads = 0
        InterAds.loadInterAds(activity) { loads++ }
        idleMain()
        assertEquals(1, loads)
        var calledBack = false
        // No ad is loaded, so the break calls back at once without idling the looper.
        InterAds.showAdsBreak(activity, "test") { calledBack = true }
        assertTrue(calledBack)

        // With an ad (one that fails to show), a break asked twice within the delay calls each back once.
        ShadowInterstitialAd.fill = object : InterstitialAd() {
            lateinit var content: FullScreenContentCallback
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { content = callback }
            // The ad reports a show failure through the callback the app registered, without
            // showing anything.
            override fun show(activity: Activity) = content.onAdFailedToShowFullScreenContent(AdError(0, "", ""))
        }
        // Consumes the prepared ad so the breaks below have one to show.
        InterAds.loadInterAds(activity, null)
        val calls = IntArray(2)
        InterAds.showAdsBreak(activity, "test") { calls[0]++ }
        InterAds.showAdsBreak(activity, "test") { calls[1]++ }
        // Advances the main looper's clock by 1.5 s so that delayed work from both breaks runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(1, 1), calls.toList())
        // Any dialog shown during the breaks has been dismissed by now.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    @Config(shadows = [ShadowAdLoaderBuilder::class])
    fun nativeAdIsShownOnce() {
        ShadowAdLoaderBuilder.fill = object : NativeAd() {
            override fun getHeadline() = "Tones"
            override fun getBody(): String? = null
            override fun getCallToAction(): String? = null
            override fun getIcon(): Image? = null
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        }
        // The prepared ad arrives during this call, before any screen exists.
        NativeLoadAds.loadNative(app)
        // Each call builds a fresh LanguageActivity and returns its native ad slot.
        fun slot() = Robolectric.buildActivity(LanguageActivity::class.java).setup().get().findViewById<View>(R.id.native_ads)
        assertEquals("Tones", slot().findViewById<TextView>(R.id.ad_headline).text)
        // The second screen finds no ad left, so its slot is hidden.
        assertEquals(View.GONE, slot().visibility)
    }

    @Test
    fun bannerSlotIsHiddenWhenNoAdFills() {
        val activity = Robolectric.buildActivity(TextToRingtoneActivity::class.java).setup().get()
        val slot = activity.findViewById<View>(R.id.fl_banner)
        // Right after setup the container is still showing, because no load result has been
        // delivered yet.
        assertEquals(View.VISIBLE, slot.findViewById<View>(R.id.adView_container).visibility)
        idleMain()
        // Once the looper delivers the failed banner load, the whole slot is hidden.
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun returnFromSystemPickerClearsFolderFlag() {
        val picker = Robolectric.buildActivity(AudioPickerActivity::class.java).setup()
        picker.get().findViewById<View>(R.id.iv_pick_media).performClick()
        // Tapping the system picker button raises the flag; the lifecycle run below mimics
        // returning from that picker.
        assertTrue(OpenAdsHelper.isClickFolder)
        picker.pause().stop().restart().start().resume()
        assertFalse(OpenAdsHelper.isClickFolder)
    }

    /** Firebase Analytics disables itself here (the app has no google_app_id), so its entry point is observed. */
    @Implements(FirebaseAnalytics::class)
    class ShadowFirebaseAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Keeps the event name and the bundle's "event" string, which is null when params is
            // null or lacks that key.
            events.add(name to params?.getString("event"))
        }

        companion object {
            val events = mutableListOf<Pair<String, String?>>()
        }
    }

    /** Flurry keeps each event in its own stream file, with the name in Base64. */
    private fun flurryStreamHas(name: String): Boolean {
        // Builds the name as it appears Base64 encoded inside a JSON fragment of a stream file.
        val entry = "\"fl.event.name\":\"" + Base64.getEncoder().encodeToString(name.toByteArray()) + "\""
        // ISO_8859_1 maps every byte to one char, so binary bytes in stream files cannot break
        // decoding.
        return File(app.filesDir, ".fstreaming").walk()
            .any { it.isFile && it.readText(Charsets.ISO_8859_1).contains(entry) }
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun splashEventReachesFirebaseAnalyticsAndFlurry() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(ShadowFirebaseAnalytics.events.contains("splash_screen" to "SplashActivity"))
        // The stream file is written off the main looper, so it is polled in real time for up to
        // 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!flurryStreamHas("splash_screen") && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(flurryStreamHas("splash_screen"))
    }
}
