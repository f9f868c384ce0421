/*
 * Room database of DbMedia rows, shared as one lazily built instance. Inserts, updates and single
 * reads run on the calling thread. List queries and deletes launch on the IO dispatcher, and list
 * results reach the MediaCallback on the main thread. deleteInstance lets a later getInstance
 * reopen it.
 */
package com.ralretra.ringtonemaker.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralretra.ringtonemaker.UiApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Database(entities = [DbMedia::class], version = 3, exportSchema = false)
abstract class OutputDatabase: RoomDatabase() {

    abstract fun dbMediaDAO() : AudioDAO

    fun performInsertOrUpdateAudio(media: DbMedia) : DbMedia{
        // Runs synchronously, and Room's default main-thread check means callers must be off the
        // main thread.
        var savedAudio = dbMediaDAO().getAudio(media.id)

        if (savedAudio == null) {
            // The returned row id is written back, so the caller's object carries it.
            media.id = dbMediaDAO().insert(media)
            savedAudio = media
        } else {
            // In this branch the returned value is the row read before the update.
            dbMediaDAO().update(media)
        }

        return savedAudio
    }

    fun getAudio(id: Long): DbMedia? {
        return dbMediaDAO().getAudio(id)
    }

    fun getAllMediaCutter(callback: MediaCallback) {
        // Each call creates its own scope; the query runs on IO, then the callback runs on Main.
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val data = dbMediaDAO().getAllAudioCutters()
            withContext(Dispatchers.Main) {
                callback.allMedias(data)
            }
        }
    }

    fun getAllMediaTextToAudio(callback: MediaCallback) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val data = dbMediaDAO().getAllAudioTextToAudio()
            withContext(Dispatchers.Main) {
                callback.allMedias(data)
            }
        }
    }

    fun getAllMergeAudio(callback: MediaCallback) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val data = dbMediaDAO().getAllMergeAudio()
            withContext(Dispatchers.Main) {
                callback.allMedias(data)
            }
        }
    }

    fun getAllMedia(callback: MediaCallback) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val audios = dbMediaDAO().getAllAudios()
            withContext(Dispatchers.Main) {
                callback.allMedias(audios)
            }
        }
    }

    fun deleteMedia(dbMedia: DbMedia) {
        // Nothing reports when the delete finishes.
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            dbMediaDAO().delete(dbMedia)
        }
    }

    companion object {

        /**
         * Volatile makes a write done inside the lock visible to other threads.
         */
        @Volatile
        private var _instance: OutputDatabase? = null

        fun getInstance(): OutputDatabase {
                synchronized(this) {
                    if (_instance == null) {
                        // With destructive fallback, a schema version change that lacks a
                        // migration recreates the tables and drops the stored rows.
                        _instance = Room.databaseBuilder(
                            UiApplication.get(),
                            OutputDatabase::class.java,
                            "pregnancy"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }

                    return _instance!!
                }
        }

        /**
         * Closes and clears the instance; the next getInstance() builds a new database.
         */
        fun deleteInstance() {
            synchronized(this) {

                // Closes only an open instance; the field is cleared either way.
                if (_instance != null && _instance!!.isOpen) {
                    _instance!!.close()
                }

                _instance = null
            }
        }
    }

}
