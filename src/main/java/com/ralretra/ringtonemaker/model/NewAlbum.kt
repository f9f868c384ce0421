package com.ralretra.ringtonemaker.model

/**
 * Model class for organizing media items into albums
 */
data class NewAlbum(
    val name: String,
    val id: Long,
    var mediaItems: List<Media>
)
