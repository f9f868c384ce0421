package com.ralretra.ringtonemaker

import android.app.Activity
import android.os.Looper
import com.ralretra.ringtonemaker.activities.LanguageActivity
import com.ralretra.ringtonemaker.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity that the package manager names; returns the next screen's class name. */
    private fun launch(): String {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // Runs only what is due now: consent completes and no open ad fills, so the 5 s fallback
        // timer is not what moves the splash on.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchOpensLanguageThenLaunchesOpenMain() {
        assertEquals(LanguageActivity::class.java.name, launch())
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        language.binding.rcvLanguage.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        language.binding.tvSave.performClick()
        shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch())
    }
}
