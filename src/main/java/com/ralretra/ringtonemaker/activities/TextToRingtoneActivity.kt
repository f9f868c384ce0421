/*
 * Turns typed text into a saved ringtone file using the platform TextToSpeech engine, and also
 * lets the user hear it first. The engine is created in onCreate with this activity as its init
 * listener, gets the default locale in onInit, and is released in onDestroy. Convert opens a
 * naming dialog. saveFile then picks a free path under the public Ringtones folder and synthesizes
 * the text into it. When synthesis finishes, the file is stored in OutputDatabase and an
 * interstitial is shown, and then AudioSavedActivity opens with the stored record's id. A spinner
 * dialog covers the wait until a synthesis callback dismisses it.
 */
package com.ralretra.ringtonemaker.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.ads.BannerBigAds
import com.ralretra.ringtonemaker.ads.InterAds
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.ActivityTextToRingtoneBinding
import com.ralretra.ringtonemaker.databinding.DialogRenameBinding
import com.ralretra.ringtonemaker.utils.logEvent
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextToRingtoneActivity : BaseActivity(), TextToSpeech.OnInitListener {
    private lateinit var binding: ActivityTextToRingtoneBinding
    /**
     * Nulled in onDestroy, so the safe calls elsewhere do nothing afterwards.
     */
    private var tts: TextToSpeech? = null
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextToRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerBigAds.loadBannerAds(this,"text_to_ringtone")
        logEvent("text_to_ringtone_screen")

        tts = TextToSpeech(this, this)

        binding.lnConvert.setOnClickListener {
            val s = binding.edRingtone.text
            if (s == null || s.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_content), Toast.LENGTH_SHORT)
                    .show()
            } else {
                showDialogSave()
            }
        }

        binding.lnPlay.setOnClickListener {
            // QUEUE_FLUSH drops any speech still playing, so repeated taps restart playback rather
            // than queueing it.
            tts?.speak(binding.edRingtone.text.toString(), TextToSpeech.QUEUE_FLUSH, null, "")
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // stop ends current output before shutdown releases the engine.
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    private fun showDialogSave() {
        val bindingDialog = DialogRenameBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(bindingDialog.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The timestamp pattern (day, month, year, then 24-hour time) gives each suggested name a
        // unique default.
        val dateFormat = SimpleDateFormat("ddMMyyyy_HHmmss")
        val str = dateFormat.format(Date())

        bindingDialog.edFileName.setText("Text_to_ringtone_${str}")
        bindingDialog.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        bindingDialog.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        bindingDialog.tvSave.setOnClickListener {
            // The dialog closes before validation, so an empty name shows a toast and the user
            // must tap Convert again.
            dialog.dismiss()
            val st = bindingDialog.edFileName.text
            if (st == null || st.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT)
                    .show()
            } else {
                logEvent("save_text_to_ringtone")
                // The typed name is passed as is; makeRingtoneFilename strips it to letters and
                // digits for the path, while DbMedia keeps the typed form.
                saveFile(bindingDialog.edFileName.text.toString())
            }
        }

        dialog.show()
    }

    private fun saveFile(name: String) {

        // The spinner is not cancelable and stays until onDone or onError dismisses it.
        mProgressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        mProgressDialog?.setTitle(getString(R.string.dialog_saving))
        mProgressDialog?.setIndeterminate(true)
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()

        val myHashRender = HashMap<String, String>()

        // The map-based synthesizeToFile overload reads the utterance id from this key; here the
        // id is the text itself, and the callbacks ignore it.
        myHashRender[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] =
            binding.edRingtone.text.toString()

        val ringtonePath = makeRingtoneFilename(name, ".m4a")
        // The listener is set before synthesis starts so its callbacks cover this job; each save
        // replaces the previous listener.
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {

            }

            override fun onDone(utteranceId: String?) {
                mProgressDialog?.dismiss()

                val dbMedia = DbMedia(ringtonePath, name, 0, 2)


                // The insert runs on the IO dispatcher; the returned record supplies the id sent
                // to AudioSavedActivity.
                CoroutineScope(Dispatchers.IO).launch {
                    val media =
                        OutputDatabase.getInstance().performInsertOrUpdateAudio(dbMedia)

                    // The ad and startActivity must run on the main thread; navigation happens
                    // only in the ad's completion callback.
                    withContext(Dispatchers.Main) {
                        InterAds.showAdsBreak(this@TextToRingtoneActivity, "save_text_to_ringtone") {
                            val intent =
                                Intent(this@TextToRingtoneActivity, AudioSavedActivity::class.java)
                            intent.putExtra("id", media.id)
                            startActivity(intent)
                        }

                    }


                }

            }

            // A failed synthesis closes the saving dialog and says so.
            override fun onError(utteranceId: String?) {
                runOnUiThread {
                    mProgressDialog?.dismiss()
                    Toast.makeText(this@TextToRingtoneActivity, "Saving failed", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Synthesis is asynchronous; this call returns at once and the file is complete only when
        // onDone fires.
        tts?.synthesizeToFile(binding.edRingtone.text.toString(), myHashRender, ringtonePath)


    }


    override fun onInit(status: Int) {
        // The language is set only when the engine did not report ERROR.
        if (status != TextToSpeech.ERROR) {
            tts?.language = Locale.getDefault()
        }
    }

    /**
     * Returns a path in the app's TextToRingtone subfolder whose file does not yet exist, or null
     * if no free name is found.
     */
    private fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        var sBreakingTitle = ""
        val externalRootDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).toString()
        var parentdir =
            (externalRootDir + "/" + resources.getString(R.string.app_name) + "/TextToRingtone" + "/")
        if (!parentdir.endsWith("/")) {
            parentdir = "$parentdir/"
        }

        // Create the parent directory
        val parentDirFile = File(parentdir)
        parentDirFile.mkdirs()

        // Keeps only letters and digits, e.g. "My Song!" becomes "MySong".
        for (i in 0..<title.length) {
            if (Character.isLetterOrDigit(title[i])) {
                sBreakingTitle += title[i]
            }
        }

        // Try {title}.ext, {title}1.ext, ...
        val fullPathBase = parentdir + sBreakingTitle
        var n = 0
        // At most 100 candidates: base, base1 … base99. If MySong.m4a and MySong1.m4a exist,
        // MySong2.m4a is returned; if all exist, the loop ends and null is returned.
        while (n < 100) {
            val fullPathName: String
            if (n > 0) {
                fullPathName = fullPathBase + n + extension
            } else {
                fullPathName = fullPathBase + extension
            }
            try {
                // Opening read-only throws when the file is absent, and that failure marks the
                // name as free.
                RandomAccessFile(File(fullPathName), "r").close()
            } catch (e: Exception) {
                return fullPathName
            }
            n++
        }
        return null
    }
}
