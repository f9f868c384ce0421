/*
 * Drives the cutter editor on WAV files written during each test. open starts Activity_Editor with
 * the path and title extras, and drag feeds a view a DOWN, MOVE and UP sequence along x. The first
 * test moves the start marker by touch and the end marker by a key, then saves under a name. It
 * checks the stored DbMedia row and that the output WAV holds exactly the selected samples. The
 * second test checks that a non-audio file closes the editor with an error toast.
 */
package com.ralretra.ringtonemaker

import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralretra.ringtonemaker.activities.Activity_Editor
import com.ralretra.ringtonemaker.activities.AudioSavedActivity
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.soundeditor.MarkerView
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun closeDatabase() = OutputDatabase.deleteInstance()

    private fun open(file: File) = Robolectric.buildActivity(Activity_Editor::class.java,
        Intent(RuntimeEnvironment.getApplication(), Activity_Editor::class.java)
            .putExtra(Activity_Editor.KEY_SOUND_COLUMN_path, file.path)
            .putExtra(Activity_Editor.KEY_SOUND_COLUMN_title, file.name)).setup().get()

    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx).forEach {
            // All three events share one down and event time at y = 0, so only x changes.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, it.first, it.second, 0f, 0))
        }
    }

    @Test
    fun cutsTheSelectionIntoAWavAndOpensSaved() {
        // 10 s at 8000 Hz mono: 78 full frames of 1024 samples and a last partial one.
        val samples = ShortArray(80000) { (it % 2000 - 1000).toShort() }
        // Written after the host was set up: the media stand-in reads it as a device would.
        val wav = writeWav(File(tmp.root, "tone.wav"), samples)
        // These are the data bytes after the 44-byte header: 80000 samples of a sawtooth repeating
        // every 2000 samples, 160000 bytes in all, so any misplaced range shows in the comparison
        // below.
        val pcm = wav.readBytes().copyOfRange(44, 44 + 160000)
        val activity = open(wav)
        val startText = activity.findViewById<TextView>(R.id.starttext)
        waitUntil { activity.findViewById<TextView>(R.id.endtext).text == "00:10" }
        assertEquals("00:00", startText.text)

        drag(activity.findViewById(R.id.startmarker), 20f)
        // The 20-pixel drag lands on frame 20, and 20 × 1024 samples at 8000 Hz are 2.56 s, shown
        // truncated as 00:02.
        assertEquals("00:02", startText.text)
        // One DPAD_LEFT press moves the end marker one step back from its starting position.
        activity.findViewById<MarkerView>(R.id.endmarker).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))

        activity.findViewById<View>(R.id.tv_save).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // An empty name is refused with a toast, and nothing is saved.
        dialog.findViewById<EditText>(R.id.ed_file_name).setText("")
        dialog.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(activity.getString(R.string.please_enter_file_name), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.ed_file_name).setText("My cut")
        dialog.findViewById<View>(R.id.tv_save).performClick()
        // Saving finishes in the background, and the next activity starts when it is done.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val saved = shadowOf(activity).nextStartedActivity
        assertEquals(AudioSavedActivity::class.java.name, saved.component!!.className)
        var row: DbMedia? = null
        thread { row = OutputDatabase.getInstance().getAudio(saved.getLongExtra("id", 0)) }.join()
        // The duration is (79872 - 20480) / 8000 = 7.42 s, stored as 7; type 1 is the cutter.
        assertEquals(listOf("My cut", 7, 1), listOf(row!!.name, row!!.duration, row!!.type))
        // Frames 20 to 78: samples 20480 until 79872.
        val out = File(row!!.path).readBytes()
        val header = ByteBuffer.wrap(out, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        // Offsets 20, 22, 24 and 34 hold format, channels, sample rate and bits per sample, which
        // must match the PCM mono 8000 Hz 16-bit input.
        assertEquals(listOf(1, 1, 8000, 16), listOf(header.getShort(20), header.getShort(22), header.getInt(24), header.getShort(34)).map { it.toInt() })
        // Sample indices are doubled to give byte offsets into the 16-bit data.
        assertArrayEquals(pcm.copyOfRange(20480 * 2, 79872 * 2), out.copyOfRange(44, out.size))
    }

    @Test
    fun unreadableFileShowsError() {
        val activity = open(File(tmp.root, "notes.txt").apply { writeText("not audio") })
        // The editor cannot read the file and finishes itself.
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.editor_error), ShadowToast.getTextOfLatestToast())
    }
}
