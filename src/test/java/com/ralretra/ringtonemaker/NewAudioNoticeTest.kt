/*
 * Checks that MediaTrackerService posts a notification for newly listed audio only when the file
 * was written moments ago. addAudio grants read access, registers a provider, and starts the
 * service. It then adds a WAV under music/Recordings with a back-dated modification time and idles
 * the main looper so the service reacts. The fresh case follows the notification into
 * ViewAudioActivity and on to the editor, checking that the file's path and title travel along.
 * The older case expects no notification under id 0.
 */
package com.ralretra.ringtonemaker

import android.Manifest
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import com.ralretra.ringtonemaker.activities.Activity_Editor
import com.ralretra.ringtonemaker.activities.ViewAudioActivity
import com.ralretra.ringtonemaker.host.MediaStoreAudioProvider
import com.ralretra.ringtonemaker.service.MediaTrackerService
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewAudioNoticeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the service, then MediaStore lists memo.wav, last written age ago. */
    private fun addAudio(age: Duration): File {
        // The grant comes before the service starts, so its start-up runs with audio access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val provider = MediaStoreAudioProvider.register(tmp.newFolder("music"))
        // The service starts before the file exists, so the file reaches it as a new MediaStore
        // entry rather than as media already present.
        Robolectric.buildService(MediaTrackerService::class.java).create().startCommand(0, 1)
        val file = writeWav(File(tmp.root, "music/Recordings/memo.wav"), ShortArray(8000))
        // Back-dates the modification time by age; the two tests treat 1 s as fresh and 1 min as
        // not.
        file.setLastModified(System.currentTimeMillis() - age.toMillis())
        provider.addFile(file)
        shadowOf(Looper.getMainLooper()).idle()
        return file
    }

    /**
     * Returns null when nothing was posted under id 0, which is what the second test asserts.
     */
    private fun notice() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)

    @Test
    fun freshAudioPostsNoticeThatOpensViewAudioAndTheEditor() {
        val file = addAudio(Duration.ofSeconds(1))
        // savedIntent is the intent wrapped by the notification's PendingIntent.
        val intent = shadowOf(notice().contentIntent).savedIntent
        assertEquals(ViewAudioActivity::class.java.name, intent.component!!.className)
        assertEquals(Uri.fromFile(file), intent.data)
        // click_noti marks that the view screen was opened from the notification.
        assertTrue(intent.getBooleanExtra("click_noti", false))

        val view = Robolectric.buildActivity(ViewAudioActivity::class.java, intent).setup().get()
        view.findViewById<View>(R.id.tv_set_as_ringtone).performClick()
        val editor = shadowOf(view).nextStartedActivity
        assertEquals(Activity_Editor::class.java.name, editor.component!!.className)
        // The editor gets the path and file name under Activity_Editor's key constants.
        assertEquals(file.path, editor.getStringExtra(Activity_Editor.KEY_SOUND_COLUMN_path))
        assertEquals("memo.wav", editor.getStringExtra(Activity_Editor.KEY_SOUND_COLUMN_title))
    }

    @Test
    fun audioWrittenEarlierPostsNone() {
        addAudio(Duration.ofMinutes(1))
        assertNull(notice())
    }
}
