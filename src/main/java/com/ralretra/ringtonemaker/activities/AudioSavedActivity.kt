/*
 * Shows one saved audio row, loaded by its id, and lets the user preview it and set it as the
 * ringtone, alarm, notification sound or a contact's ringtone. onCreate loads the row on IO, then
 * on Main wires the action buttons, the file details, a MediaPlayer and the seek bar. The player
 * and dbMedia fields are shared by these listeners, the once-a-second update task, the contact
 * flow and onDestroy. Each set action first needs write-settings access, and the contact action
 * also needs both contact permissions, requested at runtime; if they are refused, a dialog offers
 * the app's settings page.
 */
package com.ralretra.ringtonemaker.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.ads.BannerBigAds
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.ActivityAudioSavedBinding
import com.ralretra.ringtonemaker.databinding.DialogPermissionBinding
import com.ralretra.ringtonemaker.utils.Util
import com.ralretra.ringtonemaker.utils.formatDuration
import com.ralretra.ringtonemaker.utils.getFolderSizeLabel
import com.ralretra.ringtonemaker.utils.logEvent
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioSavedActivity : BaseActivity() {
    private lateinit var binding: ActivityAudioSavedBinding
    private var mPlayer: MediaPlayer? = null
    /**
     * Bound to the main looper, so the update task it posts can touch views directly.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Matched in onRequestPermissionsResult to recognise the contact permission request made by
     * the contact button.
     */
    private val REQUEST_CODE_PERMISSIONS = 111
    /**
     * Built on first denial and reused for later denials, so repeated refusals do not stack
     * dialogs.
     */
    private var permissionDialog: AlertDialog? = null

    /**
     * Stays null until the IO load finishes or when no row matches; goContactActivity reads its
     * path.
     */
    private var dbMedia: DbMedia? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BannerBigAds.loadBannerAds(this, "view_audio")

        logEvent("audio_saved_screen")

        binding.ivBack.setOnClickListener { onBackPressed() }
        // A missing extra yields 0L, which is passed to getAudio unchanged.
        val id = intent.getLongExtra("id", 0L)

        // Loads the saved row off the main thread, then binds on Main. A missing "id" extra
        // becomes 0L, and if no row matches, no action listeners or player are set up. The load
        // is cancelled when the screen is destroyed, so nothing binds after that.
        lifecycleScope.launch(Dispatchers.IO) {
            dbMedia = OutputDatabase.getInstance().getAudio(id)
            withContext(Dispatchers.Main) {
                dbMedia?.let { item ->
                    val typeMedia =
                        if (item.path.endsWith(".wav")) "audio/wav" else "audio/mpeg"
                    binding.tvRingtone.setOnClickListener {
                        this@AudioSavedActivity.logEvent("set_ringtone_click")
                        // Pauses the preview before the sound is applied or the user leaves for
                        // the settings screen.
                        mPlayer?.pause()
                        // Without write-settings access, the user is sent to the system screen and
                        // must tap again after granting, because nothing reruns the action on
                        // return.
                        if (Settings.System.canWrite(this@AudioSavedActivity)) {
                            Util.setRingtone(
                                this@AudioSavedActivity,
                                item.path,
                                item.name,
                                item.duration * 1000,
                                typeMedia,
                                RingtoneManager.TYPE_RINGTONE
                            )
                        } else {
                            openAndroidPermissionsMenu()
                        }
                    }
                    binding.tvAlarm.setOnClickListener {
                        this@AudioSavedActivity.logEvent("set_alarm_click")
                        mPlayer?.pause()
                        if (Settings.System.canWrite(this@AudioSavedActivity)) {
                            Util.setRingtone(
                                this@AudioSavedActivity,
                                item.path,
                                item.name,
                                item.duration * 1000,
                                typeMedia,
                                RingtoneManager.TYPE_ALARM
                            )
                        } else {
                            openAndroidPermissionsMenu()
                        }
                    }
                    binding.tvNotification.setOnClickListener {
                        this@AudioSavedActivity.logEvent("set_notification_click")
                        mPlayer?.pause()
                        if (Settings.System.canWrite(this@AudioSavedActivity)) {
                            Util.setRingtone(
                                this@AudioSavedActivity,
                                item.path,
                                item.name,
                                item.duration * 1000,
                                typeMedia,
                                RingtoneManager.TYPE_NOTIFICATION
                            )
                        } else {
                            openAndroidPermissionsMenu()
                        }

                    }
                    binding.tvContact.setOnClickListener {
                        this@AudioSavedActivity.logEvent("set_contact_click")
                        mPlayer?.pause()
                        if (Settings.System.canWrite(this@AudioSavedActivity)) {
                            // The contact path needs write-settings access and both contact
                            // permissions; if they are missing, the answer arrives in
                            // onRequestPermissionsResult, which continues to the contact screen on
                            // a grant.
                            if (checkPermission(this@AudioSavedActivity))
                                goContactActivity()
                            else requestPermissionApp(
                                arrayOf(
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS
                                ), REQUEST_CODE_PERMISSIONS
                            )
                        } else {
                            openAndroidPermissionsMenu()
                        }
                    }
                    binding.ivHome.setOnClickListener {
                        startActivityClearTask(MainActivity::class.java)
                    }
                    binding.tvSize.text =
                        getFolderSizeLabel(File(item.path))
                    binding.tvNameAudio.text = item.name
                    // The label depends only on whether the path contains ".m4a"; any other path
                    // is labelled "wav".
                    if (item.path.contains(".m4a"))
                        binding.tvType.text = "m4a"
                    else
                        binding.tvType.text ="wav"
                    // The player is prepared synchronously from a file descriptor, which is closed
                    // once the player holds it. On any failure the player is released and dropped,
                    // so the stored duration stays, and the rest of the screen still binds.
                    try {
                        val fis = FileInputStream(File(item.path))
                        mPlayer = MediaPlayer()
                        fis.use { mPlayer?.setDataSource(it.fd) }
                        mPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                        mPlayer?.prepare()
                    } catch (ex: Exception) {
                        mPlayer?.release()
                        mPlayer = null
                    }
                    mPlayer?.let { mp ->
                        binding.seekbar.max = mp.duration / 1000
                        binding.tvDuration.text = formatDuration(mp.duration.toLong())
                        // Writes the measured length back so the stored duration follows the
                        // actual file. The save runs in its own scope, not lifecycleScope, so
                        // closing the screen does not cancel it.
                        item.duration = mp.duration / 1000
                        CoroutineScope(Dispatchers.IO).launch {
                            OutputDatabase.getInstance().performInsertOrUpdateAudio(item)
                        }
                    }
                    binding.seekbar.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // The update task also sets progress from code. Without the fromUser
                            // check, each tick would seek the player to the truncated second it
                            // had just reported.
                            if (mPlayer != null && fromUser) {
                                // Progress is in seconds and seekTo takes milliseconds: progress
                                // 42 seeks to 42000.
                                mPlayer?.seekTo(progress * 1000)
                                binding.tvPosition.text =
                                    formatDuration(mPlayer!!.currentPosition.toLong())
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {

                        }
                    })
                    // After completion, isPlaying is false, so the next tap on the control starts
                    // playback again.
                    mPlayer?.setOnCompletionListener {
                        binding.ivControl.setImageResource(R.drawable.ic_play)
                    }
                    mPlayer?.setOnPreparedListener {
                        mHandler.postDelayed(mUpdateTimeTask, 1000)
                    }

                    binding.ivControl.setOnClickListener {
                        // Does nothing when the player failed to prepare, since mPlayer is then
                        // null.
                        mPlayer?.let {
                            updateControl(it.isPlaying)
                        }
                    }
                }
            }
        }
        // Wired straight away, outside the load, so it works even when no row is found.
        binding.rlOutputFolder.setOnClickListener {
            goActivity(OutputFolderActivity::class.java)
        }
    }

    private fun openAndroidPermissionsMenu() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // Points the write-settings screen at this package, so the user sees only this app's
        // toggle.
        intent.data = Uri.parse("package:" + this.packageName)
        startActivity(intent)
    }

    /**
     * t is the playing state before the tap: true pauses and shows the play icon, false starts and
     * shows the pause icon.
     */
    private fun updateControl(t: Boolean) {
        mPlayer?.apply {
            if (t) {
                pause()
                binding.ivControl.setImageResource(R.drawable.ic_play)
            } else {
                start()
                binding.ivControl.setImageResource(R.drawable.ic_pause)
            }
        }
    }

    // Refreshes the seek bar and position label once per second while a player exists
    private val mUpdateTimeTask: Runnable = object : Runnable {
        override fun run() {
            // The loop reschedules itself only while a player exists. Once onDestroy nulls
            // mPlayer, the next run stops posting, so the chain ends. For example, a position of
            // 61500 ms sets progress 61.
            if (mPlayer != null) {
                val mCurrentPosition: Int = mPlayer!!.currentPosition / 1000
                binding.seekbar.progress = mCurrentPosition
                binding.tvPosition.text = formatDuration(mPlayer!!.currentPosition.toLong())
                mHandler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.apply {
            // stop is called only while playing, then the player is released in any state; nulling
            // it afterwards makes the null checks in the listeners and the update task skip it.
            if (isPlaying) {
                stop()
            }
            release()
        }
        mPlayer = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only the first result decides, and it matches READ_CONTACTS in the request order. An
            // empty array, as from an interrupted request, is treated as a denial and shows the
            // settings dialog.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                goContactActivity()
            } else {
                showDialogSetting()
            }
        }
    }

    private fun goContactActivity() {
        val intent = Intent(this@AudioSavedActivity, ChooseContactActivity::class.java)
        // The contact button is wired only after dbMedia is loaded, so the path passed here comes
        // from that row.
        intent.putExtra(ChooseContactActivity.FILE_PATH, dbMedia?.path)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    private fun showDialogSetting() {
        // The view, background and button listener are set up once; later calls only show the
        // existing dialog again.
        if (permissionDialog == null) {
            val dialogB = DialogPermissionBinding.inflate(layoutInflater)
            permissionDialog = AlertDialog.Builder(this).create()
            permissionDialog?.setView(dialogB.root)
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.apply {
                setOnDismissListener {

                }
            }
            // Opens this app's details page in system settings, where the user can grant the
            // contact permissions by hand.
            dialogB.btnGo.setOnClickListener {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 222)
            }
        }
        // Cancelable, so back or a tap outside dismisses it without leaving the screen.
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()
    }

    /**
     * Returns true only when both READ_CONTACTS and WRITE_CONTACTS are granted; either one missing
     * sends the contact button into a request.
     */
    private fun checkPermission(context: Context): Boolean {
        val checkSelfPermissionRead =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
        val checkSelfPermissionWrite =
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
        if ((checkSelfPermissionRead == PackageManager.PERMISSION_GRANTED) && (checkSelfPermissionWrite == PackageManager.PERMISSION_GRANTED)) {
            return true
        }
        return false
    }

    /**
     * The outcome comes back through onRequestPermissionsResult with the same code.
     */
    private fun requestPermissionApp(permission: Array<String>, code: Int) {
        ActivityCompat.requestPermissions(this, permission, code)
    }

}
