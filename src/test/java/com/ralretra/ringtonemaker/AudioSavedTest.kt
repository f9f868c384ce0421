/*
 * Tests the saved-file screen and the contact picker it leads to, against providers registered by
 * MediaStoreAudioProvider and ContactsProvider. openSaved writes a 2 s WAV, stores a DbMedia row
 * for it off the main thread and opens AudioSavedActivity on that row's id. The first test sets
 * the file as each default sound in turn, then checks the MediaStore row, the confirmation dialog,
 * the write-settings fallback and the contacts permission flow. The second checks contact
 * ordering, search and assigning the ringtone to one contact. closeDatabase calls
 * OutputDatabase.deleteInstance after each test.
 */
package com.ralretra.ringtonemaker

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.provider.ContactsContract.Contacts
import android.provider.MediaStore.Audio.Media
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.activities.AudioSavedActivity
import com.ralretra.ringtonemaker.activities.ChooseContactActivity
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.host.ContactsProvider
import com.ralretra.ringtonemaker.host.MediaStoreAudioProvider
import java.io.File
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class AudioSavedTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun closeDatabase() = OutputDatabase.deleteInstance()

    private val app = RuntimeEnvironment.getApplication()

    private fun openSaved(): Pair<AudioSavedActivity, File> {
        // 16000 samples at the default 8000 Hz make 2 s.
        val wav = writeWav(File(tmp.root, "saved/tone.wav"), ShortArray(16000))
        var id = 0L
        // Room rejects queries on the main thread, so the insert runs on a worker thread and join
        // waits for the new row id.
        thread { id = OutputDatabase.getInstance().dbMediaDAO().insert(DbMedia(wav.path, "Tone", 2, 2)) }.join()
        // The row id travels as the "id" extra.
        val activity = Robolectric.buildActivity(AudioSavedActivity::class.java,
            Intent(app, AudioSavedActivity::class.java).putExtra("id", id)).setup().get()
        // The name appears once the activity has loaded the row.
        waitUntil { activity.findViewById<TextView>(R.id.tv_name_audio).text == "Tone" }
        return activity to wav
    }

    @Test
    fun setsTheFileAsEachDefaultSoundAndOpensContacts() {
        MediaStoreAudioProvider.register(tmp.newFolder("music"))
        val (activity, wav) = openSaved()
        // The duration comes from the row's 2 s, and the type is the file extension.
        assertEquals(listOf("00:02", "wav"), listOf(R.id.tv_duration, R.id.tv_type).map { activity.findViewById<TextView>(it).text.toString() })

        // Each entry is a four-element list of Any, destructured by position and cast back below.
        for ((button, type, flag, text) in listOf(
            listOf(R.id.tv_ringtone, RingtoneManager.TYPE_RINGTONE, Media.IS_RINGTONE, R.string.ringtone_set_successfully),
            listOf(R.id.tv_alarm, RingtoneManager.TYPE_ALARM, Media.IS_ALARM, R.string.alarm_set_successfully),
            listOf(R.id.tv_notification, RingtoneManager.TYPE_NOTIFICATION, Media.IS_NOTIFICATION, R.string.notification_set_successfully))) {
            activity.findViewById<View>(button as Int).performClick()
            // Each click replaces the system default for its type, and the uri read back is then
            // queried for its row.
            val uri = RingtoneManager.getActualDefaultRingtoneUri(app, type as Int)
            // A true flag comes back as "1".
            app.contentResolver.query(uri, arrayOf(Media.DATA, flag as String), null, null, null)!!.use {
                assertTrue(it.moveToFirst())
                assertEquals(listOf(wav.path, "1"), listOf(it.getString(0), it.getString(1)))
            }
            assertEquals(activity.getString(text as Int), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text)
        }
        // All three defaults point at the file's one row, which carries all three flags.
        val defaults = listOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION)
            .map { RingtoneManager.getActualDefaultRingtoneUri(app, it) }.toSet()
        // A set drops duplicates, so size 1 means the three defaults share one uri.
        assertEquals(1, defaults.size)
        app.contentResolver.query(defaults.single(), arrayOf(Media.IS_RINGTONE, Media.IS_ALARM, Media.IS_NOTIFICATION), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("1", "1", "1"), (0..2).map(it::getString))
        }

        // Without WRITE_SETTINGS the system screen for it opens instead.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED on OPSTR_WRITE_SETTINGS denies the app write access to system settings.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        activity.findViewById<View>(R.id.tv_alarm).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Restored so that the later steps run with write access.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

        // Contacts: a refusal shows dialog_permission, a grant opens the contact list for the file.
        val perms = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        activity.findViewById<View>(R.id.tv_contact).performClick()
        // The request is recorded rather than shown, and its result is fed back by hand below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(perms.toList(), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, perms, IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGo).isShown)
        shadowOf(app).grantPermissions(*perms)
        // With both permissions granted, a second tap skips the request and opens the contact list
        // directly.
        activity.findViewById<View>(R.id.tv_contact).performClick()
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals(ChooseContactActivity::class.java.name, contact.component!!.className)
        // The file path is passed on for whichever contact gets picked.
        assertEquals(wav.path, contact.getStringExtra(ChooseContactActivity.FILE_PATH))
    }

    @Test
    fun storesTheRingtoneOnTheTappedContactFoundBySearch() {
        // Registered before the inserts below so they reach Contacts.CONTENT_URI.
        ContactsProvider.register()
        // Only Joanne is starred, and only she already has a custom ringtone.
        for ((name, starred) in listOf("Anna" to 0, "Bob" to 0, "Joanne" to 1)) {
            app.contentResolver.insert(Contacts.CONTENT_URI, ContentValues().apply {
                put(Contacts.DISPLAY_NAME, name); put(Contacts.STARRED, starred)
                if (starred == 1) put(Contacts.CUSTOM_RINGTONE, "/music/old.wav")
            })
        }
        val activity = Robolectric.buildActivity(ChooseContactActivity::class.java,
            Intent(app, ChooseContactActivity::class.java).putExtra(ChooseContactActivity.FILE_PATH, "/music/tone.wav")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_contact)
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        fun tones() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name_ringtone).text.toString() }
        waitUntil { list.childCount == 3 }
        // The starred contact comes first.
        assertEquals(listOf("Joanne", "Anna", "Bob"), names())
        // The tone column shows the file name from CUSTOM_RINGTONE, and empty text when there is
        // none.
        assertEquals(listOf("old.wav", "", ""), tones())

        // "ann" matches Anna and the middle of Joanne, so the search ignores case and matches
        // inside names.
        activity.findViewById<EditText>(R.id.ed_search).setText("ann")
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("Joanne", "Anna"), names())
        // A row bound again to a contact with no ringtone shows none.
        activity.findViewById<EditText>(R.id.ed_search).setText("b")
        waitUntil { list.childCount == 1 }
        assertEquals(listOf(""), tones())
        activity.findViewById<EditText>(R.id.ed_search).setText("ann")
        waitUntil { list.childCount == 2 }
        // Child 1 is Anna, after the starred Joanne.
        list.getChildAt(1).performClick()

        app.contentResolver.query(Contacts.CONTENT_URI, arrayOf(Contacts.DISPLAY_NAME), "${Contacts.CUSTOM_RINGTONE} = ?", arrayOf("/music/tone.wav"), null)!!.use {
            // generateSequence reads names until moveToNext fails. Only Anna's row holds the new
            // path, so Joanne's ringtone was not changed to it.
            assertEquals(listOf("Anna"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
        }
        assertEquals(activity.getString(R.string.edit_done_toast) + " Anna", ShadowToast.getTextOfLatestToast())
        // The picker closes itself after assigning.
        assertTrue(activity.isFinishing)
    }
}
