package com.ralretra.ringtonemaker.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

object MediaStoreHelper {
    fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
        val proj = arrayOf(
            MediaStore.Audio.Media.DATA
        )
        // loadInBackground runs the query on the calling thread; a null cursor throws
        // NullPointerException.
        val cursor: Cursor = CursorLoader(context, contentUri, proj, null, null, null)
            .loadInBackground()!!
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        // Null when no row matches; otherwise the first row's path, which may itself be null.
        // The cursor is closed once read.
        return cursor.use {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                cursor.getString(column_index)
            } else null
        }
    }
}
