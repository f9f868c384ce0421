/*
 * Shared helpers for view visibility, a lambda-based content observer, SDK and format checks,
 * duration and size labels, analytics and revenue logging, and turning a content or file Uri into
 * a filesystem path. The revenue functions take amounts scaled by one million and divide them
 * before logging. initROAS keeps small amounts in default SharedPreferences and logs only once the
 * running total reaches 0.01. getPathFromUri picks a strategy from the Uri's authority and scheme
 * and hands most lookups to getDataColumn, which queries the _data column.
 */
package com.ralretra.ringtonemaker.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View

import androidx.core.os.BuildCompat

import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * getFolderSizeLabel counts 1000 bytes per KB but 1024 KB per MB.
 */
private const val KILOBYTE: Double = 1000.0
private const val IMAGE_EXTENSION_PNG = "png"
private const val IMAGE_EXTENSION_JPG = "jpg"

private const val DATA_PATTERN = "MMM d, yyyy  •  HH:mm"

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False hides the view with GONE, so it also stops taking up layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The observer fires for the Uri and every descendant Uri. The returned object is what a caller
 * passes to unregisterContentObserver to stop updates.
 */
fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    // Handler() binds callbacks to the calling thread's Looper, so this must be called on a thread
    // that has one.
    val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}


/**
 * Only R is checked through BuildCompat.isAtLeastR; every other level must be strictly greater, so
 * hasSdkHigherThan(29) is false on API 29.
 */
fun hasSdkHigherThan(sdk: Int): Boolean {
    return if (Build.VERSION_CODES.R == sdk) {
        BuildCompat.isAtLeastR()
    } else Build.VERSION.SDK_INT > sdk
}

fun getImageExtension(format: Bitmap.CompressFormat): String {
    // Every format other than PNG, such as WEBP, maps to jpg.
    return when (format) {
        Bitmap.CompressFormat.JPEG -> IMAGE_EXTENSION_JPG
        Bitmap.CompressFormat.PNG -> IMAGE_EXTENSION_PNG
        else -> IMAGE_EXTENSION_JPG
    }
}

fun String.toHttp(): String {
    return when {
        this.startsWith("https") -> {
            replaceFirst("https", "http")
        }
        this.startsWith("http") -> {
            this
        }
        else -> {
            "http://$this"
        }
    }
}

/**
 * Minutes are not capped at 59: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so 02:05,
 * while 3723000 ms gives 62:03.
 */
fun formatDuration(duration: Long): String {
    val minutes = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS)
    val seconds = TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(
        1,
        TimeUnit.MINUTES
    ) * minutes
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Uses File.length as the byte count and prints the raw Double. For example, 1500 bytes gives 1.5
 * KB, while 2048000 bytes gives 2048 KB, which reaches the threshold and becomes 2.0 MB.
 */
fun getFolderSizeLabel(file: File): String {
    val folderSize = file.length()
    return when {
        folderSize / KILOBYTE >= 1024 -> "${folderSize / KILOBYTE / 1024} MB"
        else -> "${folderSize / KILOBYTE} KB"
    }
}

/**
 * Sends the event to Firebase with the calling context's simple class name under event plus one
 * type/value pair, and sends only the name to Flurry.
 */
fun Context.logEvent(eventName: String, type: String = "", value: String = "") {
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val bundle = Bundle()
    bundle.putString("event", this.javaClass.simpleName)
    bundle.putString(type, value)
    mFirebaseAnalytics.logEvent(eventName, bundle)
    FlurryAgent.logEvent(eventName)
}

/**
 * Example: a revenue of 4000 adds 0.004 per call, and the third call reaches 0.012, which is
 * logged before the cache is reset to zero. Any exception is printed and swallowed.
 */
fun Context.initROAS(revenue: Double, currency: String) {
    try {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()
        val f = sharedPreferences.getFloat("TroasCache", 0f)
        val TROAS = (f + revenue / 1000000).toFloat()
        if (TROAS >= 0.01) {
            logTroasFirebaseAdRevenueEvent(TROAS, currency)
            editor.putFloat("TroasCache", 0.00f)
        } else {
            editor.putFloat("TroasCache", TROAS)
        }
        editor.apply()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun Context.logTroasFirebaseAdRevenueEvent(tRoasCache: Float, currency: String) {
    try {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val eparams = Bundle()
        eparams.putDouble("value", tRoasCache.toDouble())
        eparams.putString("currency", currency)
        mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", eparams)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}


/**
 * Logs a fixed value of 18.00 in USD under its own event name, separate from the cached total.
 */
fun Context.logTroasFirebaseAdRevenueEvent() {
    try {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val eparams = Bundle()
        eparams.putDouble("value", 18.00)
        eparams.putString("currency", "USD")
        mFirebaseAnalytics.logEvent("Daily_Inapp_Revenue", eparams)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Revenue is passed on undivided because logRevenueToAdImpression applies the same one-million
 * scaling itself.
 */
fun LogFlurry(context: Context, name: String, revenue: Double, currency: String) {
    val actualrev = revenue / 1000000
    try {
        val orderId = "123456789"
        // Reported as a single-unit payment, with the same name for both item fields and an empty
        // parameter map.
        FlurryAgent.logPayment(
            name,
            name,
            1,
            actualrev,
            currency,
            orderId,
            HashMap<String, String>()
        )
        logRevenueToAdImpression(context, name, revenue, currency)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun logRevenueToAdImpression(context: Context, name: String, revenue: Double, currency: String) {
    val actualrev = revenue / 1000000
    try {
        val eparams = Bundle()
        eparams.putString("ad_unit_name", name)
        eparams.putDouble("value", actualrev)
        eparams.putString("currency", currency)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent("ad_impression", eparams)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun getPathFromUri(context: Context, uri: Uri): String? {
    if (DocumentsContract.isDocumentUri(context, uri)) {
        if (isExternalStorageDocument(uri)) {
            val docId: String = DocumentsContract.getDocumentId(uri)
            // A document id such as primary:Music/a.mp3 splits into the volume type and the
            // relative path, giving the external storage directory plus /Music/a.mp3. Other
            // volumes return null.
            val split: Array<String> = docId.split(":").toTypedArray()
            val type = split[0]
            return if ("primary".equals(type, ignoreCase = true)) {
                (Environment.getExternalStorageDirectory().toString() + "/" + split[1])
            } else null
        } else if (isDownloadsDocument(uri)) {
            // The id must parse as a Long; a non-numeric id throws and becomes null.
            return try {
                val id: String = DocumentsContract.getDocumentId(uri)
                val contentUri: Uri? = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
                getDataColumn(context, contentUri!!, null, null)
            } catch (e: Exception) {
                null
            }
        } else if (isMediaDocument(uri)) {
            val docId: String = DocumentsContract.getDocumentId(uri)
            val split: Array<String> = docId.split(":").toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            // An unknown type leaves contentUri null, and getDataColumn turns that into null
            // through its caught exception.
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }
            val selection = "_id=?"
            // The part after the colon is the row id matched against _id.
            val selectionArgs = arrayOf(split[1])
            return getDataColumn(context, contentUri, selection, selectionArgs)
        }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
        // Google Photos Uris return their last path segment instead of a queried path.
        return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(
            context,
            uri,
            null,
            null
        )
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }
    // Document Uris from any other provider, and any other scheme, end here.
    return null
}

/**
 * Returns the _data value of the first matching row. It returns null when the query gives no
 * cursor or no rows, or when anything throws, and the cursor is closed in every case.
 */
fun getDataColumn(
    context: Context, uri: Uri?, selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(
            uri!!, projection, selection, selectionArgs,
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val column_index: Int = cursor.getColumnIndex(column)
            return cursor.getString(column_index)
        }
    } catch (e: Exception) {
        return null
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * These compare the Uri authority with a fixed provider authority to choose the branch in
 * getPathFromUri.
 */
fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

fun isGooglePhotosUri(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}
