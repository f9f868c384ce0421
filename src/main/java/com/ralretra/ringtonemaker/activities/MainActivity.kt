/*
 * Home screen: each tile opens a feature screen, and at start-up the screen checks the audio
 * permission that fits this Android version. If the permission is held, MediaTrackerService starts
 * in the foreground. If not, the permission is requested: a grant starts the service, and a denial
 * shows a dialog that leads to this app's system settings page. Back opens an exit bottom sheet
 * instead of closing the screen.
 */
package com.ralretra.ringtonemaker.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralretra.ringtonemaker.ads.BannerSmallAds
import com.ralretra.ringtonemaker.ads.InterAds
import com.ralretra.ringtonemaker.databinding.ActivityMainBinding
import com.ralretra.ringtonemaker.databinding.DialogPermissionBinding
import com.ralretra.ringtonemaker.fragment.BottomSheetExitDialogFragment
import com.ralretra.ringtonemaker.service.MediaTrackerService
import com.ralretra.ringtonemaker.utils.logEvent

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * onRequestPermissionsResult compares against this code to tell this request from others.
     */
    private val REQUEST_CODE_PERMISSIONS = 112

    // From Android 13 audio is read with READ_MEDIA_AUDIO and notifications need their own
    // permission; before that MediaTrackerService checks both storage permissions.
    private val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        else
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BannerSmallAds.loadBannerAds(this, "main")
        InterAds.loadInterAds(this, null)
        logEvent("main_screen")

        binding.lnCutter.setOnClickListener { goActivity(AudioPickerActivity::class.java) }
        binding.lnTextToRingtone.setOnClickListener { goActivity(TextToRingtoneActivity::class.java) }
        binding.lnMergeAudio.setOnClickListener { goActivity(AudioMultiplePickerActivity::class.java) }
        binding.rlOutputFolder.setOnClickListener { goActivity(OutputFolderActivity::class.java) }
        binding.ivOutput.setOnClickListener { goActivity(OutputFolderActivity::class.java) }
        binding.ivSetting.setOnClickListener { goActivity(SettingsActivity::class.java) }

        // Only permissions[0] is checked, which is READ_MEDIA_AUDIO from Android 13 and
        // READ_EXTERNAL_STORAGE before; if it is missing, the whole array is requested.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED)
            startTracker()
        else
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS)
    }

    private fun startTracker() {
        // ContextCompat uses startForegroundService on Android 8 and later and startService before
        // that; the service must then call startForeground promptly.
        ContextCompat.startForegroundService(this, Intent(this, MediaTrackerService::class.java))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // The audio permission is asked first and alone decides.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTracker()
            } else {
                showDialogSetting()
            }
        }
    }

    private fun showDialogSetting() {
        val dialogB = DialogPermissionBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogB.root)
        // The transparent window background lets the layout's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogB.btnGo.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI opens this app's details page, where the permission can be granted
            // by hand.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
        dialog.show()
    }

    override fun onBackPressed() {
        // super is not called, so back does not close this screen; the exit sheet handles leaving.
        BottomSheetExitDialogFragment().show(supportFragmentManager, "exit")
    }
}
