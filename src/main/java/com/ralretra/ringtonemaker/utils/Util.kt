/*
 * Sets a saved audio file as a system default sound and remembers the ringtone it replaced.
 * setRingtone resolves the file to a MediaStore uri, hands it to RingtoneManager and then shows a
 * confirmation dialog, so its context must be able to host a dialog. getOriginalRingtone reads
 * back what setRingtone stored in the private preferences file named after the package.
 */
package com.ralretra.ringtonemaker.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.databinding.DialogSuccessBinding
import java.io.File

object Util {
    /**
     * This is a key in that preferences file; its presence, not its value, marks that the original
     * was already saved.
     */
    private const val KEY_ORIGINAL_RINGTONE = "KEY_ORIGINAL_RINGTONE"

    /**
     * Registers the file with MediaStore (flagging the row it already has there, if any) and makes
     * it the default sound of type (a RingtoneManager TYPE_*). The first ringtone change keeps the
     * previous default for getOriginalRingtone.
     */
    fun setRingtone(context: Context, path: String, name: String?, duration: Int, mimeType: String, type: Int) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, path)
        values.put(MediaStore.MediaColumns.TITLE, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // File.length is 0 when nothing exists at path.
        values.put(MediaStore.MediaColumns.SIZE, File(path).length())
        values.put(MediaStore.Audio.Media.DURATION, duration)
        // At most one of the three flags is true, and a type outside the three leaves all of them
        // false.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE)
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION)
        val collection = MediaStore.Audio.Media.getContentUriForPath(path)!!
        // Matches on the exact DATA path, and the first matching row's id becomes the uri. A null
        // cursor or an empty result gives null.
        val existing = context.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path), null)?.use {
            if (it.moveToFirst()) ContentUris.withAppendedId(collection, it.getLong(0)) else null
        }
        val flag = when (type) {
            RingtoneManager.TYPE_ALARM -> MediaStore.Audio.Media.IS_ALARM
            RingtoneManager.TYPE_NOTIFICATION -> MediaStore.Audio.Media.IS_NOTIFICATION
            else -> MediaStore.Audio.Media.IS_RINGTONE
        }
        // An existing row only gains the flag for this type while its other columns and flags
        // stay, so one row can end up flagged as ringtone, alarm and notification at once.
        existing?.let { context.contentResolver.update(it, ContentValues().apply { put(flag, true) }, null, null) }
        // If the insert yields no uri, the method returns before changing any default or showing
        // the dialog.
        val uri = existing ?: context.contentResolver.insert(collection, values) ?: return

        val pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // Only TYPE_RINGTONE is recorded; alarm and notification changes keep nothing.
        if (type == RingtoneManager.TYPE_RINGTONE && !pref.contains(KEY_ORIGINAL_RINGTONE)) {
            // "" stands for "no default" so that later changes don't overwrite it.
            val original = RingtoneManager.getActualDefaultRingtoneUri(context, type)
            pref.edit().putString(KEY_ORIGINAL_RINGTONE, original?.toString() ?: "").apply()
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)

        val binding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).create()
        dialog.setView(binding.root)
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvContent.setText(
            when (type) {
                RingtoneManager.TYPE_ALARM -> R.string.alarm_set_successfully
                RingtoneManager.TYPE_NOTIFICATION -> R.string.notification_set_successfully
                else -> R.string.ringtone_set_successfully
            }
        )
        binding.tvOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun getOriginalRingtone(context: Context): Uri? {
        val original = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getString(KEY_ORIGINAL_RINGTONE, null)
        // Both an unset key and the stored empty value give null.
        return if (original.isNullOrEmpty()) null else Uri.parse(original)
    }
}
