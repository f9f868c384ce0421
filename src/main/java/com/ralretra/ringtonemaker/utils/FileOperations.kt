/*
 * Reads the device's audio tracks from MediaStore on the IO dispatcher and turns each row longer
 * than six seconds into a Media object, newest first. It also turns byte counts and millisecond
 * durations into display strings, and deletes a track through the content resolver. The query
 * calls bytesToHumanReadableSize for each track's size label. Deletion either finishes directly or
 * returns an IntentSender that the caller must launch to get the user's consent. The object holds
 * no state, so the functions can be called in any order.
 */
package com.ralretra.ringtonemaker.utils

import android.annotation.SuppressLint
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ralretra.ringtonemaker.model.Media
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileOperations {

    suspend fun queryAudioOnDevice(
        context: Context,
        selection: String? = null
    ): MutableList<Media> {
        // The whole query runs on Dispatchers.IO, so callers may invoke it from the main thread,
        // but the caller must be inside a coroutine.
        return withContext(Dispatchers.IO) {
            val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val audios = mutableListOf<Media>()

            // Below Q the projection leaves out BUCKET_DISPLAY_NAME, so the folder name is worked
            // out later from the DATA file path.
            val projection = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrayOf(
                    MediaStore.Audio.AudioColumns._ID,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.AudioColumns.MIME_TYPE,
                    MediaStore.Audio.AudioColumns.DATE_MODIFIED,
                    MediaStore.Audio.AudioColumns.DURATION,
                )
            } else {
                arrayOf(
                    MediaStore.Audio.AudioColumns._ID,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.AudioColumns.MIME_TYPE,
                    MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.DATE_MODIFIED,
                    MediaStore.Audio.AudioColumns.DURATION,
                )
            }
            // Sorting on DATE_MODIFIED descending puts the most recently changed files first in
            // the returned list.
            val sortOrderAudios = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

            // If the resolver returns a null cursor, the use block is skipped and an empty list is
            // returned; otherwise use closes the cursor after the loop.
            context.contentResolver.query(
                collection,
                projection,
                selection,
                null,
                sortOrderAudios
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val nameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val pathColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                // Below Q this is the same index as pathColumn, because the folder is taken from
                // the path rather than from a bucket column.
                val folderColumn =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) cursor.getColumnIndex(MediaStore.Audio.Media.DATA) else cursor.getColumnIndex(
                        MediaStore.Audio.Media.BUCKET_DISPLAY_NAME
                    )
                val sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                val mimeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)
                val durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)

                while (cursor.moveToNext()) {
                    // Get values of columns for a given audio file.
                    val id = cursor.getLong(idColumn)
                    val name = cursor.getString(nameColumn)
                    val path = cursor.getString(pathColumn) ?: ""
                    // Before Q the parent directory's name becomes the folder, for example
                    // "/storage/emulated/0/Music/a.mp3" gives "Music"; if there is no parent, it
                    // gives an empty string.
                    val folder =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) File(cursor.getString(folderColumn)).parentFile?.name
                            ?: "" else cursor.getString(folderColumn)
                    // The size is read as an Int and widened to Double only for formatting.
                    val size = cursor.getInt(sizeColumn)
                    val mime_type = cursor.getString(mimeColumn)
                    val date_modified = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val duration = cursor.getLong(durationColumn)
                    // Only tracks strictly longer than 6000 ms are kept; a clip of exactly 6000 ms
                    // is dropped.
                    if (duration > 6000) {
                        // Stores column values and the contentUri in a local object
                        // that represents the media file.
                        val audio = Media(
                            id,
                            path,
                            contentUri,
                            name ?: "",
                            folder,
                            bytesToHumanReadableSize(
                                size.toDouble()
                            ),
                            mime_type,
                            "",
                            "",
                            date_modified,
                            true,
                            false,
                            duration
                        )
                        audios += audio
                    }
                }
            }
            audios
        }
    }

    /**
     * The thresholds are binary powers of 1024, so 1,572,864 bytes gives "1.5 MB" and 2048 bytes
     * gives "2 kB". Below 1024 the raw Double is printed, so 500 becomes "500.0 bytes".
     */
    fun bytesToHumanReadableSize(bytes: Double): String =
        when {
            bytes >= 1 shl 30 -> "%.1f GB".format(bytes / (1 shl 30))
            bytes >= 1 shl 20 -> "%.1f MB".format(bytes / (1 shl 20))
            bytes >= 1 shl 10 -> "%.0f kB".format(bytes / (1 shl 10))
            else -> "$bytes bytes"
        }

    @SuppressLint("DefaultLocale")
    fun convert(miliSeconds: Long): String {
        // Produces mm:ss and drops whole hours. For example, 3,725,000 ms is 62 minutes, and 62
        // mod 60 gives 2; 3725 seconds mod 60 gives 5; the result is "02:05".
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(miliSeconds) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(miliSeconds) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    /**
     * @param context    Valid context.
     * @param media Media file that should be deleted.
     * @return For devices with Android 10 (API 29) and above, returns an [IntentSender]
     * when the user has to approve the deletion; it should be used to launch the
     * media file deletion flow. Otherwise returns null.
     */
    suspend fun deleteMedia(context: Context, media: Media): IntentSender? {
        // The delete runs on Dispatchers.IO; on success the function returns null.
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            var intentSender: IntentSender? = null
            try {
                // The row is matched both by its content URI and by an _ID selection; the count of
                // deleted rows is not checked.
                resolver.delete(media.uri, "${MediaStore.Audio.Media._ID} = ?", arrayOf(media.id.toString()))
            } catch (exception: SecurityException) {
                when {
                    // Only when hasSdkHigherThan(P) is true can a RecoverableSecurityException
                    // become a user-approval IntentSender; any other SecurityException, and every
                    // one on older SDKs, is rethrown to the caller.
                    hasSdkHigherThan(Build.VERSION_CODES.P) -> {
                        val securityException =
                            exception as? RecoverableSecurityException ?: throw exception
                        intentSender = securityException.userAction.actionIntent.intentSender
                    }
                    else -> throw exception
                }
            }
            // Null means the delete call returned without a security exception; a non-null value
            // means nothing has been deleted yet and the user must approve.
            intentSender
        }

    }

}
