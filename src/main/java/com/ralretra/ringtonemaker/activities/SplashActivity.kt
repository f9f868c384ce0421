/*
 * Shows the launch screen, then decides between an app-open ad and the next screen. A duplicate
 * launcher start on a running task closes at once. Otherwise it starts loading a native ad and
 * asks for GDPR consent. Only after consent does it set up open ads, racing that setup against a
 * five-second timer. isRunning tracks whether the screen is in the foreground, so an ad is shown
 * only while visible. The next screen is LanguageActivity on first open and MainActivity after
 * that.
 */
package com.ralretra.ringtonemaker.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.ralretra.ringtonemaker.ads.GDPRRequestable
import com.ralretra.ringtonemaker.ads.NativeLoadAds
import com.ralretra.ringtonemaker.ads.OpenAds
import com.ralretra.ringtonemaker.databinding.ActivitySplashBinding
import com.ralretra.ringtonemaker.utils.Common
import com.ralretra.ringtonemaker.utils.logEvent

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * True between onResume and onPause; showAdOrStartMain reads it to choose between showing an
     * ad and navigating straight away.
     */
    private var isRunning = false
    /**
     * Set by showAdOrStartMain and checked before each call to it.
     */
    private var isStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher re-sends MAIN/LAUNCHER to a task whose root is another activity, this
        // instance finishes so the existing task comes forward without a second splash.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        logEvent("splash_screen")

        NativeLoadAds.loadNative(this)
        initGDPR()


    }

    private fun initGDPR() {
        // The completion listener is attached before requestGDPR is called, so initAds still runs
        // if the request completes inside that call.
        GDPRRequestable.getGdprRequestable(this)
            .setOnRequestGDPRCompleted {
                initAds()
            }
        GDPRRequestable.getGdprRequestable(this).requestGDPR()
    }

    private fun initAds() {
        isRunning = true
        isStart = false

        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            if (!isStart)
                showAdOrStartMain()
        }
        // Upper bound of 5000 ms on waiting for open-ad setup.
        mainHandler.postDelayed(myRunnable, 5000)


        OpenAds.initOpenAds(this) {
            // Whichever path comes first, the timeout or the setup callback, calls
            // showAdOrStartMain; isStart lets it run only once.
            mainHandler.removeCallbacks(myRunnable)
            if (!isStart)
                showAdOrStartMain()
        }

    }

    private fun showAdOrStartMain() {
        isStart = true
        // If the activity was paused meanwhile, the ad is skipped and navigation happens directly.
        if (isRunning) {
            showAd()
        } else {
            startMain()
        }
    }

    private fun startMain() {
        if (Common.getFirstOpen(this)) {
            goActivity(LanguageActivity::class.java)
            finish()
        } else {
            goActivity(MainActivity::class.java)
            finish()
        }
    }

    private fun showAd() {
        if (OpenAds.isCanShowOpenAds()) {
            OpenAds.showOpenAds(this) {
                // Navigation waits 400 ms after the ad's callback before leaving.
                Handler(Looper.getMainLooper()).postDelayed({
                    startMain()
                }, 400)
            }
        } else {
            startMain()
        }
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }


}
