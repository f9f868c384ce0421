/*
 * Drives OutputFolderActivity over three DbMedia rows, one of each type 1 to 3. Each row must show
 * only in its own tab, and the tabs are named audio cutter, text to ringtone and merge audio.
 * Through a row's popup menu the test renames it, first with an empty name and then a real one,
 * deletes it with its file, and opens the editor. Tapping a row then opens the saved-audio screen
 * with that row's id. Database calls go through db on a worker thread, and the singleton is
 * deleted after the test.
 */
package com.ralretra.ringtonemaker

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralretra.ringtonemaker.activities.Activity_Editor
import com.ralretra.ringtonemaker.activities.AudioSavedActivity
import com.ralretra.ringtonemaker.activities.OutputFolderActivity
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import java.io.File
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OutputFolderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun closeDatabase() = OutputDatabase.deleteInstance()

    /**
     * Runs block on a new thread and joins it, so database calls stay off the main thread. The
     * unchecked cast passes a null result through, which the delete check relies on.
     */
    private fun <T> db(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun listsEachTypeInItsTabRenamesDeletesAndEdits() {
        val dao = OutputDatabase.getInstance().dbMediaDAO()
        // Three files out1.wav to out3.wav, each holding one character.
        val files = (1..3).map { File(tmp.root, "out$it.wav").apply { writeText("x") } }
        // Row i gets name "name$i" and type i + 1, so tab 0 expects name0, tab 1 name1, and tab 2
        // name2; ids come back in file order.
        val ids = files.mapIndexed { i, f -> db { dao.insert(DbMedia(f.path, "name$i", 5, i + 1)) } }
        val activity = Robolectric.buildActivity(OutputFolderActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab fragments are found by the tags "f0" to "f2"; rows is null until that fragment has a
        // view.
        fun rows(tab: Int) = activity.supportFragmentManager.findFragmentByTag("f$tab")?.view
            ?.findViewById<RecyclerView>(R.id.rv_outputs)
        // Reads only the bound children, and gives null while rows is null, so waitUntil keeps
        // polling instead of failing.
        fun names(tab: Int) = rows(tab)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() } }
        // Opens the first row's popup and fires its item listener directly with the chosen menu
        // item.
        fun menu(tab: Int, item: Int) {
            rows(tab)!!.getChildAt(0).findViewById<View>(R.id.iv_menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }

        // Each tab must carry its title in order and, once selected, show exactly its one row.
        for (tab in 0..2) {
            assertEquals(activity.getString(listOf(R.string.audio_cutter, R.string.text_to_ringtone, R.string.merge_audio)[tab]), tabs.getTabAt(tab)!!.text)
            tabs.getTabAt(tab)!!.select()
            waitUntil { names(tab) == listOf("name$tab") }
        }

        menu(2, R.id.popup_rename)
        val rename = ShadowDialog.getLatestDialog()
        val name = rename.findViewById<EditText>(R.id.ed_file_name)
        // An empty name must be refused with a toast while the dialog stays open for the second
        // try.
        name.setText("")
        rename.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(activity.getString(R.string.please_enter_file_name), ShadowToast.getTextOfLatestToast())
        name.setText("renamed")
        rename.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { names(2) == listOf("renamed") }
        assertEquals("renamed", db { dao.getAudio(ids[2])!!.name })

        menu(2, R.id.popup_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // Delete must remove both the list row and the file on disk; the database row is checked
        // as gone afterwards.
        waitUntil { names(2) == emptyList<String>() && !files[2].exists() }
        assertEquals(null, db { dao.getAudio(ids[2]) })

        tabs.getTabAt(0)!!.select()
        waitUntil { names(0) == listOf("name0") }
        menu(0, R.id.popup_edit)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(Activity_Editor::class.java.name, editor.component!!.className)
        assertEquals(files[0].path, editor.getStringExtra(Activity_Editor.KEY_SOUND_COLUMN_path))

        // Tapping the row itself, not its menu, opens AudioSavedActivity with the database id.
        rows(0)!!.getChildAt(0).performClick()
        val saved = shadowOf(activity).nextStartedActivity
        assertEquals(AudioSavedActivity::class.java.name, saved.component!!.className)
        assertEquals(ids[0], saved.getLongExtra("id", 0))
    }
}
