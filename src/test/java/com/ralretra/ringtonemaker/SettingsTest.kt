/*
 * Taps each row of SettingsActivity and checks the intent or dialog it produces. The language
 * screen opened from settings shows a back arrow and hides its native ad frame. Share wraps an
 * ACTION_SEND carrying the store link, policy opens PRIVACY_POLICY_URL, and rate opens the market
 * page and closes its dialog. The ringtone and notification rows launch the system picker, and a
 * picked result becomes that type's default. Reset restores the ringtone that was the default
 * before Util.setRingtone first ran.
 */
package com.ralretra.ringtonemaker

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import com.ralretra.ringtonemaker.activities.LanguageActivity
import com.ralretra.ringtonemaker.activities.SettingsActivity
import com.ralretra.ringtonemaker.host.MediaStoreAudioProvider
import com.ralretra.ringtonemaker.utils.Common
import com.ralretra.ringtonemaker.utils.Util
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun settingsRowsDoWhatTheySay() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val shadow = shadowOf(settings)
        val pkg = settings.packageName
        fun tap(id: Int) = settings.findViewById<View>(id).performClick()

        // Cleared first so the language screen is built in its not-first-open state, which the
        // visibility checks below expect.
        Common.setFirstOpen(settings, false)
        tap(R.id.rl_language)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadow.nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, language.binding.backArrow.visibility)
        assertEquals(View.GONE, language.binding.flNative.visibility)

        tap(R.id.rl_share)
        // The started intent holds the real send intent in EXTRA_INTENT, as a chooser does.
        val share = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(R.id.rl_policy)
        assertEquals(SettingsActivity.PRIVACY_POLICY_URL, shadow.nextStartedActivity.dataString)

        tap(R.id.rl_rate)
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<View>(R.id.bt_rate).performClick()
        assertEquals("market://details?id=$pkg", shadow.nextStartedActivity.dataString)
        // Rating both starts the market link and dismisses the dialog.
        assertFalse(rate.isShowing)

        // The device's ringtone before the app first set one is what reset brings back.
        MediaStoreAudioProvider.register(tmp.newFolder("music"))
        // This URI is the default before the app sets its own ringtone, and reset must bring it
        // back.
        val original = Uri.parse("content://media/internal/audio/media/7")
        RingtoneManager.setActualDefaultRingtoneUri(settings, RingtoneManager.TYPE_RINGTONE, original)
        // The app's own ringtone replaces the original default here, so the reset at the end has
        // something to undo.
        Util.setRingtone(settings, File(tmp.root, "a.wav").apply { writeText("x") }.path, "a", 1000, "audio/wav", RingtoneManager.TYPE_RINGTONE)

        // Both rows are checked the same way, each against its own ringtone type.
        for ((row, type) in listOf(R.id.rl_current_ringtone to RingtoneManager.TYPE_RINGTONE, R.id.rl_current_notification to RingtoneManager.TYPE_NOTIFICATION)) {
            tap(row)
            // The picker is started for a result, so receiveResult can feed the picked URI back to
            // the activity.
            val picker = shadow.nextStartedActivityForResult.intent
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
            assertEquals(type, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1))
            // The picked URI ends in the type number, so the two rows' results differ.
            val picked = Uri.parse("content://media/internal/audio/media/$type")
            shadow.receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
            assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(settings, type))
        }

        tap(R.id.rl_reset)
        // After reset, only the ringtone default is compared with the original.
        assertEquals(original, RingtoneManager.getActualDefaultRingtoneUri(settings, RingtoneManager.TYPE_RINGTONE))
    }
}
