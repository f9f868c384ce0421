/*
 * Covers merging audio from the multi-picker, through MergeAudioActivity, to the saved output
 * file, plus removing and seeking inside the merge screen. The shared list
 * AudioMultiplePickerActivity.listAudioSelected carries the picks between the two screens, so
 * tests that open the merge screen directly refill it first. Private fields of the activity are
 * read by reflection. The first test serves WAV files through a MediaStore provider, picks one
 * file in each tab, and drags to reorder. It then merges through a pass-through encoder and checks
 * every sample written. The database singleton is deleted after each test.
 */
package com.ralretra.ringtonemaker

import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity.Companion.listAudioSelected
import com.ralretra.ringtonemaker.activities.AudioSavedActivity
import com.ralretra.ringtonemaker.activities.MergeAudioActivity
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.ActivityMergeAudioBinding
import com.ralretra.ringtonemaker.fragment.ListAudioFragment
import com.ralretra.ringtonemaker.fragment.ListFolderFragment
import com.ralretra.ringtonemaker.host.MediaStoreAudioProvider
import com.ralretra.ringtonemaker.model.Media
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MergeAudioTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Deleting the OutputDatabase singleton gives the next test a fresh instance rather than one
     * opened over this test's files.
     */
    @After
    fun closeDatabase() = OutputDatabase.deleteInstance()

    /** A 7 s mono 44.1 kHz WAV of one value. */
    private fun track(path: String, value: Short, modified: Long) =
        writeWav(File(tmp.root, path), ShortArray(44100 * 7) { value }, 44100).setLastModified(modified * 1000)

    /**
     * Writes silence at 1 kHz, so 30 s is 30000 samples, and builds a Media whose duration is
     * seconds × 1000 ms, the figure the merge screen's duration label is checked against.
     */
    private fun media(name: String, seconds: Int) = writeWav(File(tmp.root, name), ShortArray(1000 * seconds), 1000)
        .let { Media(0, it.path, Uri.fromFile(it), name, "", "", "audio/x-wav", "", "", "", duration = seconds * 1000L) }

    /**
     * Clearing first drops picks left in the shared list by an earlier test in the same process;
     * the list must be filled before the activity is built.
     */
    private fun openMerge(vararg tracks: Media): MergeAudioActivity {
        listAudioSelected.clear()
        listAudioSelected.addAll(tracks)
        return Robolectric.buildActivity(MergeAudioActivity::class.java).setup().get()
    }

    private fun rows(activity: MergeAudioActivity) = activity.views.rvAudios

    /**
     * Looks a private field up by its exact name; renaming it in MergeAudioActivity makes this
     * throw NoSuchFieldException.
     */
    private fun field(activity: MergeAudioActivity, name: String) =
        MergeAudioActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)

    /**
     * The binding is reached through the private field named "binding".
     */
    private val MergeAudioActivity.views get() = field(this, "binding") as ActivityMergeAudioBinding

    @Test
    fun picksInBothTabsReordersAndMergesInThatOrder() {
        // The two tracks hold different constant samples, 1 for a.wav and 2 for b.wav, so the
        // order of the merged output can be read from its values. The modification times are given
        // in seconds and multiplied to milliseconds.
        track("music/Rock/a.wav", 1, 2000)
        track("music/Jazz/b.wav", 2, 1000)
        // An encoder that passes the PCM through, so the output shows what was encoded.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(8192, 8192) { i, o -> o.put(i) })
        // The provider serves the music folder, so its Rock and Jazz subfolders become albums in
        // the folder tab.
        MediaStoreAudioProvider.register(File(tmp.root, "music"))
        val picker = Robolectric.buildActivity(AudioMultiplePickerActivity::class.java).setup().get()
        val count = picker.binding.tvCount
        picker.findViewById<View>(R.id.tv_next).performClick()
        // Next with nothing picked must toast and stay on the picker.
        assertEquals("Please select at least 1 audio file", ShadowToast.getTextOfLatestToast())

        val fragments = picker.supportFragmentManager.fragments
        val all = fragments.filterIsInstance<ListAudioFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_audios)
        // Rows bind asynchronously, so the test waits until both files are bound; the selection
        // check below shows that row 0 is a.wav.
        waitUntil { all.findViewHolderForAdapterPosition(1) != null }
        all.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("1 Selected", count.text)

        picker.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        val folders = fragments.filterIsInstance<ListFolderFragment>().single().requireView()
        val albums = folders.findViewById<RecyclerView>(R.id.rv_albums)
        waitUntil { albums.findViewHolderForAdapterPosition(1) != null }
        // Album position 1 is expected to be Jazz, because b.wav is then picked from its first
        // row.
        albums.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val jazz = folders.findViewById<RecyclerView>(R.id.rv_audios)
        waitUntil { jazz.findViewHolderForAdapterPosition(0) != null }
        jazz.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("2 Selected", count.text)
        // The selection keeps pick order across both tabs, not folder or list order.
        assertEquals(listOf("a.wav", "b.wav"), listAudioSelected.map { it.name })

        picker.findViewById<View>(R.id.tv_next).performClick()
        val next = shadowOf(picker).nextStartedActivity
        val merge = Robolectric.buildActivity(MergeAudioActivity::class.java, next).setup().get()
        // 7 s plus 7 s shows as 00:14.
        assertEquals("00:14", merge.views.tvDuration.text)

        // Drag a.wav by its handle below b.wav.
        val rv = rows(merge)
        // The drag has to start on the row's handle view, not elsewhere on the row.
        val handle = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_drag)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val rvAt = IntArray(2).also { rv.getLocationInWindow(it) }
        // Touch coordinates are relative to the RecyclerView, so both window positions are
        // subtracted and the handle's center is used. For example, a handle at window x 500 with
        // width 40, inside a list at x 20, gives 500 − 20 + 20 = 500.
        val x = at[0] - rvAt[0] + handle.width / 2f
        val y = at[1] - rvAt[1] + handle.height / 2f
        val t = SystemClock.uptimeMillis()
        // The row height scales the gesture. With h = 100, the y offsets are 0, 25, 120 and 120: a
        // small move, then release 1.2 rows below the start, past the second row.
        val h = rv.getChildAt(0).height
        // No idling while the row is held past the list's edge: the auto-scroll would repeat forever.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to h / 4f, MotionEvent.ACTION_MOVE to 1.2f * h, MotionEvent.ACTION_UP to 1.2f * h)
            .forEach { rv.dispatchTouchEvent(MotionEvent.obtain(t, t, it.first, x, y + it.second, 0)) }
        // Idling only after the up event runs the drop's posted work once no row is held.
        shadowOf(Looper.getMainLooper()).idle()
        // The reorder is written back into the shared selection list.
        assertEquals(listOf("b.wav", "a.wav"), listAudioSelected.map { it.name })

        merge.findViewById<View>(R.id.tv_merge).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ed_file_name).setText("joined")
        dialog.findViewById<View>(R.id.tv_save).performClick()
        // The merge finishes off the test's flow, so the test waits until the saved-audio screen
        // has been started.
        waitUntil { shadowOf(merge).peekNextStartedActivity() != null }
        val saved = shadowOf(merge).nextStartedActivity
        assertEquals(AudioSavedActivity::class.java.name, saved.component!!.className)
        var row: DbMedia? = null
        // The query runs on a separate thread that is joined, keeping database access off the main
        // thread.
        thread { row = OutputDatabase.getInstance().getAudio(saved.getLongExtra("id", 0)) }.join()
        // Type 3 is also the type that OutputFolderTest lists under the merge audio tab.
        assertEquals(listOf("joined", 3), listOf(row!!.name, row!!.type))
        // Stereo at 44.1 kHz: each mono sample twice, b's samples then a's.
        val out = ByteBuffer.wrap(File(row!!.path).readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val samples = ShortArray(out.remaining()).also { out.get(it) }
        // 44100 × 7 × 2 = 617400 values of 2, followed by 617400 values of 1.
        assertArrayEquals(ShortArray(44100 * 7 * 2) { 2 } + ShortArray(44100 * 7 * 2) { 1 }, samples)
    }

    @Test
    fun removingDropsTheTrackAndItsDuration() {
        val merge = openMerge(media("a.wav", 30), media("b.wav", 40))
        assertEquals("01:10", merge.views.tvDuration.text)
        rows(merge).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf("b.wav"), listAudioSelected.map { it.name })
        assertEquals("00:40", merge.views.tvDuration.text)
        assertEquals(1, rows(merge).adapter!!.itemCount)
    }

    @Test
    fun seekingPicksTheTrackAndTheOffsetInIt() {
        // Tracks of 40 s and 10 s give a combined 50 s timeline for the seekbar.
        val long = media("long.wav", 40)
        val short = media("short.wav", 10)
        val merge = openMerge(long, short)
        val seekBar = merge.views.seekbar
        // Feeds a seek in seconds through the seekbar's own listener, as a user drag would with
        // fromUser true and then a release. Returns the current player's source and its raw
        // position in milliseconds.
        fun seek(seconds: Int): Pair<DataSource, Int> {
            val listener = shadowOf(seekBar).onSeekBarChangeListener
            listener.onProgressChanged(seekBar, seconds, true)
            listener.onStopTrackingTouch(seekBar)
            shadowOf(Looper.getMainLooper()).idle()
            val player = shadowOf(field(merge, "mPlayer") as MediaPlayer)
            return player.dataSource to player.currentPositionRaw
        }
        // Starts playback first, so the later seek into another track happens while playing.
        merge.views.ivControl.performClick()
        // 35 s falls inside the 40 s first track, so the offset is 35000 ms.
        assertEquals(DataSource.toDataSource(long.path) to 35000, seek(35))
        // Seeking into another track while playing releases the old player and plays the new one.
        val first = shadowOf(field(merge, "mPlayer") as MediaPlayer)
        // 45 − 40 = 5 s into the short track.
        assertEquals(DataSource.toDataSource(short.path) to 5000, seek(45))
        assertEquals(ShadowMediaPlayer.State.END, first.state)
        assertTrue((field(merge, "mPlayer") as MediaPlayer).isPlaying)
        // 48 − 40 = 8 s, still in the short track.
        assertEquals(DataSource.toDataSource(short.path) to 8000, seek(48))
    }
}
