/*
 * Process-wide application object that publishes itself through a companion singleton and, at
 * start, sets up the job queue, Flurry analytics, app-open ads and Adjust attribution. It also
 * installs activity callbacks that force each new activity's resources to the language from
 * Common.getLang and forward pause and resume to Adjust. The job manager is built lazily behind a
 * lock, so onCreate and later callers share one instance.
 */
package com.ralretra.ringtonemaker

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration
import com.ralretra.ringtonemaker.ads.OpenAdsHelper
import com.ralretra.ringtonemaker.utils.Common
import com.ralretra.ringtonemaker.utils.ExternalStorageUtil
import com.flurry.android.FlurryAgent
import java.util.Locale

class UiApplication : Application() {

    companion object {
        lateinit var instance: UiApplication

        fun get() : UiApplication {
            return instance
        }

        /**
         * Builds a path like "<storage root>/<app name>/Cache/Music/" with a trailing slash, so
         * callers can append a file name directly.
         */
        fun getMusicCache(): String {
            return Environment.getExternalStorageDirectory()
                .toString() + "/" + get().getString(R.string.app_name) + "/Cache/" + "Music" + "/"
        }

        /**
         * Returns an empty string when external storage isn't mounted, so callers need to check
         * the result before building paths on it.
         */
        fun getPublicExternalStorageBaseDir(): String {
            var dirPath: String = ""
            if (ExternalStorageUtil.isExternalStorageMounted()) {
                dirPath = Environment.getExternalStorageDirectory().absolutePath
            }

            return dirPath
        }
    }

    var isShowAds = true

    var isShowAdsResume = true

    private var sharedPreferences: SharedPreferences? = null

    init {
        // Assigned during construction, before onCreate, so companion helpers such as
        // getMusicCache work as soon as the application exists; reading instance before that
        // throws because it is lateinit.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        getJobManager()
        val flurryBuilder = FlurryAgent.Builder().withLogEnabled(true)
        flurryBuilder.build(this, "YOUR_FLURRY_API_KEY")

        val openAdsHelper = OpenAdsHelper()
        openAdsHelper.setup(this)

        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        // Adjust is configured before the callbacks are registered, so the first resumed activity
        // reports to an already started SDK.
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private var jobManager: JobManager? = null

    private fun configureJobManager() {
        val configuration = Configuration.Builder(this).minConsumerCount(1) //always keep at least one consumer alive
                .maxConsumerCount(1) //at most one consumer at a time
                .loadFactor(1) //1 jobs per consumer
                .consumerKeepAlive(120) //wait 2 minute
                .build()
        jobManager = JobManager(configuration)
    }

    /**
     * Synchronized so two threads calling at once cannot each see null and build separate
     * managers.
     */
    @Synchronized
    fun getJobManager(): JobManager {
        if (jobManager == null) {
            configureJobManager()
        }
        return jobManager as JobManager
    }

    /**
     * Besides forwarding to Adjust, it applies the chosen language: onActivityCreated runs inside
     * each activity's super.onCreate, so screens that inflate layouts afterwards get strings in
     * that locale.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val languageCode = Common.getLang(activity).toString()
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources = activity.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

}
