/*
 * Holds the device's audio list and a folder-based grouping of it for a media picker screen.
 * loadAudios queries device audio in a coroutine, posts the result to listAudios, and registers
 * one content observer that re-runs the query whenever the external audio collection changes.
 * loadAlbums groups whatever media list the caller passes into albums by folder name and posts
 * them to albumsMLD. onCleared unregisters the observer.
 */
package com.ralretra.ringtonemaker.viewmodel

import android.app.Application
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.model.NewAlbum
import com.ralretra.ringtonemaker.utils.FileOperations
import com.ralretra.ringtonemaker.utils.registerObserver
import kotlinx.coroutines.launch

class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {

    val listAudios = MutableLiveData<List<Media>>()
    val albumsMLD = MutableLiveData<List<NewAlbum>>()
    /**
     * Kept so the observer is registered only once and can be unregistered when the ViewModel is
     * cleared.
     */
    private var contentObserver: ContentObserver? = null

    /**
     * Albums keep the order in which folders first appear, and each album takes the id of its
     * first item. For example, items 1, 2 and 3 in folders A, B and A give album A with items 1
     * and 3, then album B with item 2. An empty input posts an empty list.
     */
    fun loadAlbums(mediaItems: List<Media> = mutableListOf()) {
        val newAlbums = mutableListOf<NewAlbum>()
        mediaItems.forEach { next ->
            // Get the folder name
            val folderName = next.folderName

            // Check if other items share the same folder
            var foundSharedFolder = false
            var sharedFolderID = 0
            for (i in newAlbums.indices) {
                val item = newAlbums[i]
                if (item.name == folderName) {
                    foundSharedFolder = true
                    sharedFolderID = i
                    break
                }
            }

            // Add to the existing album or start a new one
            if (foundSharedFolder) {
                // Builds a new list with the item appended and assigns it back to the album.
                val oldMediaItems = newAlbums[sharedFolderID].mediaItems.toMutableList()
                oldMediaItems.add(next)
                newAlbums[sharedFolderID].mediaItems = oldMediaItems
            } else {
                val albumItems = mutableListOf<Media>()
                albumItems.add(next)
                newAlbums.add(NewAlbum(folderName, next.id, albumItems))
            }
        }
        // postValue lets this run off the main thread.
        albumsMLD.postValue(newAlbums)
    }

    fun loadAudios() {
        viewModelScope.launch {
            listAudios.postValue(
                FileOperations.queryAudioOnDevice(getApplication<Application>())
            )
            // Reload whenever the device's audio collection changes
            if (contentObserver == null)
                contentObserver = getApplication<Application>().contentResolver.registerObserver(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                ) {
                    loadAudios()
                }
        }
    }

    override fun onCleared() {
        // Unregistering stops change callbacks from reloading into a cleared ViewModel.
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
