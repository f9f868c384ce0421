/*
 * Holds shared helpers for the Robolectric tests and exercises the audio picker end to end.
 * writeWav builds real 16-bit PCM files for the app's media code to read. waitUntil alternates
 * between draining the main looper and sleeping, so coroutines and list diffs on other threads can
 * finish. The picker test registers a folder of WAV files with MediaStoreAudioProvider and checks
 * the song and album lists, opening a song, a failed system pick, opening an album and searching.
 * It also checks that closing the picker drops its MediaStore observer.
 */
package com.ralretra.ringtonemaker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.activities.Activity_Editor
import com.ralretra.ringtonemaker.activities.AudioPickerActivity
import com.ralretra.ringtonemaker.activities.ListAudioActivity
import com.ralretra.ringtonemaker.adapter.RvAlbumAdapter
import com.ralretra.ringtonemaker.adapter.RvAudioAdapter
import com.ralretra.ringtonemaker.host.MediaStoreAudioProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Writes a 16-bit mono WAV file of the given samples. */
internal fun writeWav(file: File, samples: ShortArray, rate: Int = 8000): File {
    file.parentFile!!.mkdirs()
    // The byte order is set before asShortBuffer, which takes the order of its parent buffer, so
    // samples are written little-endian as WAV requires.
    val data = java.nio.ByteBuffer.allocate(samples.size * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    data.asShortBuffer().put(samples)
    val h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    // The header fields in order are: RIFF size (36 plus data bytes), fmt size 16, PCM format 1, 1
    // channel, sample rate, byte rate rate*2, block align 2, 16 bits, then data size. For example,
    // 8000 samples give 16000 data bytes, a RIFF size of 16036 and a 16044-byte file.
    h.put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(samples.size * 2)
    file.writeBytes(h.array() + data.array())
    return file
}

/** Runs the main looper until cond holds; background work (IO coroutines, list diffs) goes on meanwhile. */
internal fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        // Throws IllegalStateException after 10 s of real time.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeps in real time, so threads outside the looper make progress between checks.
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class AudioPickerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * At the default rate a file has 8000 samples per second. modified is in seconds while
     * setLastModified takes milliseconds, and its Boolean result is what audio returns.
     */
    private fun audio(dir: File, name: String, seconds: Int, modified: Long) =
        writeWav(File(dir, name), ShortArray(8000 * seconds)).setLastModified(modified * 1000)

    @Test
    fun listsGroupsSearchesAndOpens() {
        val music = tmp.newFolder("music")
        audio(File(music, "Rock"), "alpha.wav", 8, 1000)
        audio(File(music, "Rock"), "beta.wav", 7, 3000)
        audio(File(music, "Jazz"), "jazz_tune.wav", 10, 2000)
        audio(File(music, "Jazz"), "short.wav", 5, 4000)
        MediaStoreAudioProvider.register(music)
        val picker = Robolectric.buildActivity(AudioPickerActivity::class.java).setup()
        val activity = picker.get()
        val rvAudios = activity.findViewById<RecyclerView>(R.id.rv_audios)
        val rvAlbums = activity.findViewById<RecyclerView>(R.id.rv_albums)
        val audios = rvAudios.adapter as RvAudioAdapter
        val albums = rvAlbums.adapter as RvAlbumAdapter
        // Both lists fill asynchronously, so the test waits for each.
        waitUntil { audios.currentList.isNotEmpty() && albums.currentList.isNotEmpty() }
        // The order is newest-modified first. short.wav, the newest file and the only 5 s one, is
        // expected in no list.
        assertEquals(listOf("beta.wav", "jazz_tune.wav", "alpha.wav"), audios.currentList.map { it.name })
        // Jazz counts only jazz_tune.wav, since short.wav is left out there too.
        assertEquals(listOf("Rock" to 2, "Jazz" to 1), albums.currentList.map { it.name to it.mediaItems.size })

        // The row view exists only after layout, which runs on the looper.
        waitUntil { rvAudios.findViewHolderForAdapterPosition(0) != null }
        rvAudios.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(Activity_Editor::class.java.name, editor.component!!.className)
        // The extras carry the file's absolute path, and its name as the title.
        assertEquals(File(music, "Rock/beta.wav").absolutePath, editor.getStringExtra(Activity_Editor.KEY_SOUND_COLUMN_path))
        assertEquals("beta.wav", editor.getStringExtra(Activity_Editor.KEY_SOUND_COLUMN_title))
        val opened = Robolectric.buildActivity(Activity_Editor::class.java, editor).setup().get()
        // Once loaded, the 7 s file shows 00:07 as its end time.
        waitUntil { opened.findViewById<TextView>(R.id.endtext).text == "00:07" }

        // A picked uri that resolves to no file opens no editor.
        activity.findViewById<View>(R.id.iv_pick_media).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        // Id 99 was never inserted, so the uri matches no file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/audio/media/99")))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.editor_error), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.ln_album).performClick()
        // ln_album switches to the album list, where position 1 is Jazz in the order checked
        // above.
        waitUntil { rvAlbums.findViewHolderForAdapterPosition(1) != null }
        rvAlbums.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ListAudioActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // ListAudioActivity receives the album through static fields set before it starts.
        assertEquals("Jazz", ListAudioActivity.name)
        assertEquals(listOf("jazz_tune.wav"), ListAudioActivity.list!!.map { it.name })

        activity.findViewById<View>(R.id.iv_search).performClick()
        activity.findViewById<EditText>(R.id.ed_search).setText("Jazz")
        // The text matches jazz_tune.wav regardless of case and the Jazz album by name, filtering
        // both lists.
        waitUntil { audios.currentList.size == 1 && albums.currentList.size == 1 }
        assertEquals("jazz_tune.wav", audios.currentList[0].name)
        assertEquals("Jazz", albums.currentList[0].name)

        // Closing the picker stops its watch on MediaStore.
        picker.pause().stop().destroy()
        assertTrue(shadowOf(activity.application.contentResolver).getContentObservers(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).isEmpty())
    }
}
