/*
 * Receives a LiveData list of stored media; its default body does nothing.
 */
package com.ralretra.ringtonemaker.database

import androidx.lifecycle.LiveData

interface MediaCallback {
    fun allMedias(audios: LiveData<List<DbMedia>>) {}
}
