/*
 * Plays an audio URI passed as the launching intent's data in an ExoPlayer attached to the player
 * view, and lets the user open that audio in Activity_Editor. onCreate builds, prepares and starts
 * the player, and wires the set-as-ringtone button, only when intent.data is non-null. With no
 * data, the screen shows only the back button, which finishes the activity. onDestroy stops and
 * releases the player and clears the field, so the player lives exactly as long as the activity.
 */
package com.ralretra.ringtonemaker.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralretra.ringtonemaker.ads.BannerBigAds
import com.ralretra.ringtonemaker.databinding.ActivityViewAudioBinding
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.utils.getPathFromUri
import com.ralretra.ringtonemaker.utils.logEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File

class ViewAudioActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewAudioBinding
    var exoPlayer: SimpleExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //ads
        BannerBigAds.loadBannerAds(this, "view_audio_noti")
        val url = intent.data
        // A true "click_noti" extra only adds an analytics event; playback is the same either way.
        val isOpenFromNoti = intent.getBooleanExtra("click_noti", false)
        if (isOpenFromNoti) {
            logEvent("open_new_media_with_notification")
        }
        var audio: Media? = null
        if (url != null) {
            // The path can be null; audio is then null and the editor receives null path and title
            // extras.
            val path = getPathFromUri(this, url)
            exoPlayer = SimpleExoPlayer.Builder(this).build()
            binding.playerView.player = exoPlayer
            val mediaItem = MediaItem.fromUri(url)
            exoPlayer?.addMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()
            audio = if (path != null) Media(
                1, path,url ,File(path).name ,"","","audio","","",""
            ) else null

            binding.tvSetAsRingtone.setOnClickListener {
                // Pausing first keeps this player from sounding under the editor screen.
                exoPlayer?.pause()
                val intent = Intent(this,Activity_Editor::class.java)

                intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_path, audio?.path)
                intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_title, audio?.name)
                startActivity(intent)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.stop()
        exoPlayer?.release()
        // Clearing the field turns any later exoPlayer?. call into a no-op instead of a call on a
        // released player.
        exoPlayer = null
    }
}
