/*
 * Reports whether shared external storage is mounted with read and write access.
 */
package com.ralretra.ringtonemaker.utils

import android.os.Environment

object ExternalStorageUtil {

    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
