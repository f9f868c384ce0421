/*
 * Describes one media item and makes it Parcelable by hand. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both together. When the object is rebuilt, only width and
 * height may come back null. Every other string and the Uri goes through !!, so a null in those
 * fields throws when the object is read back.
 */
package com.ralretra.ringtonemaker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(
    val id: Long,
    val path: String,
    val uri: Uri,
    val name: String,
    val folderName: String = "",
    val size: String,
    val mimeType: String,
    val width: String?,
    val height: String?,
    val date: String,
    val favorite: Boolean = false,
    val trashed: Boolean = false,
    val duration: Long = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(folderName)
        parcel.writeString(size)
        parcel.writeString(mimeType)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(date)
        // Booleans travel as ints: 1 for true and 0 for false. Any nonzero value reads back as
        // true.
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeInt(if (trashed) 1 else 0)
        parcel.writeLong(duration)
    }

    /**
     * Android looks up the CREATOR name to rebuild Media objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // Reads must follow the write order. For example, the two readInt calls map to
            // favorite and then trashed.
            return Media(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable<Uri>(Media::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        /**
         * Used when Android unparcels arrays of Media. All slots start out null.
         */
        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
