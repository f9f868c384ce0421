/*
 * Pairs an image Int with a display name and a key.
 */
package com.ralretra.ringtonemaker.model

data class Language (
    val img: Int,
    val name: String,
    val key: String
)
