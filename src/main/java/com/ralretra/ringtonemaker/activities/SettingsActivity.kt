/*
 * Settings list: its rows open the language screen, a rating dialog, a share sheet with the store
 * link, the privacy policy and the system sound picker for the default ringtone or notification. A
 * reset row restores the ringtone that Util.getOriginalRingtone returns. Changing a default sound
 * needs WRITE_SETTINGS, so those rows go through canWriteSettings first. The picker's choice
 * arrives in onActivityResult, which reads the request code as the sound type.
 */
package com.ralretra.ringtonemaker.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.databinding.ActivitySettingsBinding
import com.ralretra.ringtonemaker.databinding.DialogRateBinding
import com.ralretra.ringtonemaker.utils.Util
import com.ralretra.ringtonemaker.utils.logEvent

class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding

    companion object {
        const val PRIVACY_POLICY_URL = "https://example.com/privacy-policy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent("settings_screen")

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rlLanguage.setOnClickListener { goActivity(LanguageActivity::class.java) }
        binding.rlRate.setOnClickListener { showDialogRate() }
        binding.rlShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The shared text is this app's store page, built from its package name.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)))
        }
        binding.rlPolicy.setOnClickListener {
            // The policy page opens in whatever app handles web links.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
        }
        binding.rlCurrentRingtone.setOnClickListener { pickSound(RingtoneManager.TYPE_RINGTONE) }
        binding.rlCurrentNotification.setOnClickListener { pickSound(RingtoneManager.TYPE_NOTIFICATION) }
        binding.rlReset.setOnClickListener {
            // Without the permission, this tap only opens the system screen, and it must be tapped
            // again after granting.
            if (!canWriteSettings()) return@setOnClickListener
            // When there is no original ringtone, the default stays as it is and no toast appears.
            Util.getOriginalRingtone(this)?.let {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, it)
                Toast.makeText(this, getString(R.string.ringtone_set_successfully), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Without WRITE_SETTINGS the system screen for it opens instead, as in AudioSavedActivity.
     */
    private fun canWriteSettings(): Boolean {
        if (Settings.System.canWrite(this)) return true
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package: URI points the system screen at this app.
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
        return false
    }

    // The ringtone type doubles as the request code, so the result knows which default to set.
    private fun pickSound(type: Int) {
        if (!canWriteSettings()) return
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type)
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
            RingtoneManager.getActualDefaultRingtoneUri(this, type)
        )
        startActivityForResult(intent, type)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the default unchanged; the picked uri, which can be null for
        // the silent choice, is stored as given.
        if (resultCode == RESULT_OK && data != null) {
            val uri: Uri? = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            RingtoneManager.setActualDefaultRingtoneUri(this, requestCode, uri)
        }
    }

    private fun showDialogRate() {
        val dialogB = DialogRateBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogB.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val stars = arrayOf(dialogB.rate1, dialogB.rate2, dialogB.rate3, dialogB.rate4, dialogB.rate5)
        // Tapping a star only repaints the row, and btRate opens the store whichever star is
        // chosen.
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Stars up to the tapped one are filled.
                stars.forEachIndexed { i, s ->
                    s.setImageResource(if (i <= index) R.drawable.rate_2 else R.drawable.rate_1)
                }
            }
        }
        dialogB.btLater.setOnClickListener { dialog.dismiss() }
        dialogB.btRate.setOnClickListener {
            dialog.dismiss()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        dialog.show()
    }
}
