package com.ralretra.ringtonemaker

import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.ralretra.ringtonemaker.host.MediaStoreAudioProvider
import com.ralretra.ringtonemaker.utils.FileOperations
import com.ralretra.ringtonemaker.utils.MediaStoreHelper
import com.ralretra.ringtonemaker.utils.getPathFromUri
import com.ralretra.ringtonemaker.viewmodel.MediaPickerViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZzHostStandInCheckTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun media() {
        val music = tmp.newFolder("music")
        val a = writeWav(File(music, "A/a.wav"), ShortArray(8000 * 7)); a.setLastModified(1_000_000_000_000)
        writeWav(File(music, "B/short.wav"), ShortArray(8000 * 2))
        File(music, "notes.txt").writeText("x")
        val provider = MediaStoreAudioProvider.register(music)
        val list = runBlocking { FileOperations.queryAudioOnDevice(app) }
        assertEquals(listOf("a.wav"), list.map { it.name })
        assertEquals("A", list[0].folderName); assertEquals(7000L, list[0].duration)
        println("uri=" + list[0].uri + " path=" + list[0].path)
        assertEquals(a.absolutePath, getPathFromUri(app, list[0].uri))
        assertEquals(a.absolutePath, MediaStoreHelper.getRealPathFromURI(app, list[0].uri))

        var fired = 0
        app.contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true,
            object : ContentObserver(Handler(Looper.getMainLooper())) { override fun onChange(s: Boolean) { fired++ } })
        val vm = MediaPickerViewModel(app)
        vm.loadAudios()
        waitUntil { vm.listAudios.value != null }
        assertEquals(1, vm.listAudios.value!!.size)
        val c = writeWav(File(music, "A/c.wav"), ShortArray(8000 * 8))
        provider.addFile(c)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fired)
        waitUntil { vm.listAudios.value!!.size == 2 }
        assertEquals(listOf("c.wav", "a.wav"), vm.listAudios.value!!.map { it.name })
        provider.rescan(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fired)

        val tone = writeWav(File(tmp.root, "out/tone.wav"), ShortArray(8000))
        val uri = app.contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(tone.path)!!, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, tone.path); put(MediaStore.MediaColumns.TITLE, "My tone")
            put(MediaStore.Audio.Media.IS_RINGTONE, true); put(MediaStore.Audio.Media.IS_ALARM, false)
        })!!
        println("inserted=$uri")
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            println(it.columnNames.toList())
            assertEquals("My tone", it.getString(it.getColumnIndexOrThrow("title")))
            assertEquals(1, it.getInt(it.getColumnIndexOrThrow("is_ringtone")))
            assertEquals(1000, it.getInt(it.getColumnIndexOrThrow("duration")))
            assertEquals("out", it.getString(it.getColumnIndexOrThrow("bucket_display_name")))
        }
        shadowOf(Looper.getMainLooper()).idle(); assertEquals(2, fired)
        val doc = Uri.parse("content://com.android.providers.media.documents/document/audio%3A" + uri.lastPathSegment)
        println("doc path=" + getPathFromUri(app, doc))
    }
}
