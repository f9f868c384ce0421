/*
 * Exercises MainActivity's navigation and its audio permission handling. With read access granted,
 * the first test expects the media tracker service to start on creation. It then expects each tile
 * or icon to start its own screen, and back to show the exit sheet, whose exit button finishes the
 * activity. Without the grant, the second test checks which permissions are requested and that
 * denying both starts no service. It then checks that the dialog's go button opens this app's
 * system settings page.
 */
package com.ralretra.ringtonemaker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity
import com.ralretra.ringtonemaker.activities.AudioPickerActivity
import com.ralretra.ringtonemaker.activities.MainActivity
import com.ralretra.ringtonemaker.activities.OutputFolderActivity
import com.ralretra.ringtonemaker.activities.SettingsActivity
import com.ralretra.ringtonemaker.activities.TextToRingtoneActivity
import com.ralretra.ringtonemaker.fragment.BottomSheetExitDialogFragment
import com.ralretra.ringtonemaker.service.MediaTrackerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tilesOpenTheirScreensAndBackShowsTheExitSheet() {
        // Granted before the activity is built, because the service start checked next happens
        // during setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(MediaTrackerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Both the output-folder row and its icon map to the same screen, so each is checked.
        // Reading nextStartedActivity consumes the intent, so each iteration sees only the one its
        // click started.
        mapOf(
            R.id.ln_cutter to AudioPickerActivity::class.java,
            R.id.ln_text_to_ringtone to TextToRingtoneActivity::class.java,
            R.id.ln_merge_audio to AudioMultiplePickerActivity::class.java,
            R.id.rl_output_folder to OutputFolderActivity::class.java,
            R.id.iv_output to OutputFolderActivity::class.java,
            R.id.iv_setting to SettingsActivity::class.java
        ).forEach { (id, screen) ->
            main.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        main.onBackPressed()
        // The exit sheet is shown through a fragment transaction, which commits only once the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if back shows a different fragment under the tag "exit".
        val sheet = main.supportFragmentManager.findFragmentByTag("exit") as BottomSheetExitDialogFragment
        sheet.requireView().findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun refusedAudioPermissionOffersTheAppSettings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val asked = shadowOf(main).lastRequestedPermission
        // Order matters, since the denial below passes one result per permission in this same
        // order.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())

        val denied = PackageManager.PERMISSION_DENIED
        // Calls the result callback directly with both denied, as the system would after a
        // refusal.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(denied, denied))
        assertNull(shadowOf(app).nextStartedService)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGo).performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is addressed by a "package:" URI built from the app's own package
        // name.
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
