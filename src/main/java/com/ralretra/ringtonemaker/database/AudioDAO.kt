/*
 * Room generates the database calls for these DbMedia queries, and the list queries return
 * LiveData that re-emits when the table changes. type sorts rows into groups 1, 2 and 3, and the
 * editor's save writes type 1.
 */
package com.ralretra.ringtonemaker.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AudioDAO {
    @Query("SELECT * FROM DbMedia WHERE id = :id")
    fun getAudio(id: Long): DbMedia?

    @Insert
    fun insert(media: DbMedia): Long

    @Update
    fun update(media: DbMedia)

    @Delete
    fun delete(media: DbMedia)

    @Query("SELECT * FROM DbMedia")
    fun getAllAudios(): LiveData<List<DbMedia>>

    @Query("SELECT * FROM DbMedia WHERE type = 1")
    fun getAllAudioCutters(): LiveData<List<DbMedia>>

    @Query("SELECT * FROM DbMedia WHERE type = 2")
    fun getAllAudioTextToAudio(): LiveData<List<DbMedia>>

    @Query("SELECT * FROM DbMedia WHERE type = 3")
    fun getAllMergeAudio(): LiveData<List<DbMedia>>
}
