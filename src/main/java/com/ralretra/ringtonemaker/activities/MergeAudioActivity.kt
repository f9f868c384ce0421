/*
 * Shows the tracks in the shared selection list as a reorderable list, plays them back one after
 * another as if they were a single clip, and merges them into one file. Only one MediaPlayer
 * exists at a time, holding the track at position, while a main-thread tick moves the overall
 * currentPosition and the seekbar, whose range is the summed length in whole seconds. Seeking maps
 * those seconds back to a track and an offset, swapping players when the track changes. Saving
 * asks for a name, builds a unique path under the public ringtones folder and feeds every track to
 * AudioMixer in sequence; on completion it stores a DbMedia record and opens AudioSavedActivity
 * with its id. initData must run after any change to the list, because it rebuilds the player and
 * all totals.
 */
package com.ralretra.ringtonemaker.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity.Companion.listAudioSelected
import com.ralretra.ringtonemaker.adapter.RvMergeAudioAdapter
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.ActivityMergeAudioBinding
import com.ralretra.ringtonemaker.databinding.DialogRenameBinding
import com.ralretra.ringtonemaker.utils.ItemMoveCallback
import com.ralretra.ringtonemaker.utils.formatDuration
import com.ralretra.ringtonemaker.utils.logEvent

import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date

import zeroonezero.android.audio_mixer.AudioMixer
import zeroonezero.android.audio_mixer.input.AudioInput
import zeroonezero.android.audio_mixer.input.GeneralAudioInput

/**
 * duration and currentPosition are milliseconds across all selected tracks, position is the index
 * of the loaded track, and progress is the last seekbar value the user dragged to, in seconds.
 */
class MergeAudioActivity : BaseActivity() {
    private lateinit var binding: ActivityMergeAudioBinding
    private var mPlayer: MediaPlayer? = null
    private val mHandler = Handler(Looper.getMainLooper())
    var mProgressDialog: ProgressDialog? = null
    private var mAdapter: RvMergeAudioAdapter? = null
    var touchHelper: ItemTouchHelper? = null
    private var duration: Long = 0
    private var currentPosition: Long = 0
    private var position: Int = 0
    private var progress: Int = 0
    /**
     * Counts time itself instead of asking the player, so currentPosition stays an offset into the
     * whole sequence; it adds 1000 ms per tick only while playing, and the loop ends once a tick
     * finds mPlayer null because it is not posted again.
     */
    private val mUpdateTimeTask: Runnable = object : Runnable {
        override fun run() {
            if (mPlayer == null) {
                return
            }
            if (mPlayer?.isPlaying == true) {
                currentPosition += 1000
            }
            binding.seekbar.progress = (currentPosition / 1000).toInt()
            binding.tvPosition.text = formatDuration(currentPosition)
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergeAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Deleting edits the shared list, and both delete and drag call initData, since the order
        // and the total length decide which track a seekbar offset maps to.
        mAdapter = RvMergeAudioAdapter(
            mStartDragListener = object : RvMergeAudioAdapter.StartDragListener {
                override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
                    touchHelper?.startDrag(viewHolder)
                }
            }, clickDelete = {
                listAudioSelected.remove(it)
                mAdapter?.setData(listAudioSelected)
                mAdapter?.notifyDataSetChanged()
                initData()
            }, draged = {
                initData()
            }

        )
        // The adapter was assigned just above, so the non-null assertion holds here.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(mAdapter!!)
        touchHelper = ItemTouchHelper(callback)
        touchHelper?.attachToRecyclerView(binding.rvAudios)
        binding.rvAudios.layoutManager = LinearLayoutManager(this)
        binding.rvAudios.setHasFixedSize(true)
        binding.rvAudios.adapter = mAdapter
        mAdapter?.setData(listAudioSelected)
        binding.tvMerge.setOnClickListener {
            showDialogSave()
        }
        initData()
        // Nothing happens while there is no player; otherwise the current playing state decides
        // whether the click pauses or starts.
        binding.ivControl.setOnClickListener { mPlayer?.isPlaying?.let { isPlay -> updateControl(isPlay) } }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Keeps the dragged value for onStopTrackingTouch and stops the tick so it
                    // does not move the thumb back during the drag.
                    this@MergeAudioActivity.progress = progress
                    mHandler.removeCallbacks(mUpdateTimeTask)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Find the track that contains the chosen position
                var newDuration = 0L
                var pos = 0
                for (item in listAudioSelected) {
                    newDuration += item.duration
                    // Example: tracks of 30000 and 45000 ms with progress 40 give 30000 first,
                    // which is below 40000, then 75000, so pos is 1 and newDuration ends at 75000.
                    if (progress * 1000 <= newDuration) {
                        pos = listAudioSelected.indexOf(item)
                        break
                    }
                }
                // currentDuration is the time left in the chosen track; in the example it is 75000
                // - 40000 = 35000, so the seek goes to 45000 - 35000 = 10000 ms.
                val currentDuration = newDuration - progress * 1000
                currentPosition = progress * 1000L
                // A new track needs a new player, and it resumes only if the old one was playing,
                // so a paused seek stays paused.
                if (position != pos) {
                    position = pos
                    val wasPlaying = mPlayer?.isPlaying == true
                    mPlayer?.release()
                    mPlayer = null
                    setUpMediaPlayer()
                    if (wasPlaying) mPlayer?.start()
                }
                mPlayer?.seekTo((listAudioSelected[pos].duration - currentDuration).toInt())
                // Restarts the tick that was removed when the drag began; a touch that moved
                // nothing removed none, so it is removed here to keep one loop.
                mHandler.removeCallbacks(mUpdateTimeTask)
                mHandler.postDelayed(mUpdateTimeTask, 1000)
            }
        })
    }

    private fun initData() {
        binding.tvTitle.text = "${listAudioSelected.size} files to be"
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
        binding.ivControl.setImageResource(R.drawable.ic_edit_play)
        currentPosition = 0
        position = 0
        duration = 0
        // Sums every track's length, so an empty list gives 0 and a seekbar with no range.
        for (i in listAudioSelected) {
            duration += i.duration
        }
        binding.tvDuration.text = formatDuration(duration)
        // Whole seconds are truncated, so 75500 ms gives a max of 75.
        binding.seekbar.max = (duration / 1000).toInt()
        setUpMediaPlayer()
        mHandler.removeCallbacks(mUpdateTimeTask)
        mHandler.postDelayed(mUpdateTimeTask, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            mPlayer = null
        }
        mHandler.removeCallbacks(mUpdateTimeTask)
    }

    private fun setUpMediaPlayer() {
        try {
            // The stream is closed by use once setDataSource returns; a bad index or unreadable
            // path lands in the catch below.
            val inputStream = FileInputStream(File(listAudioSelected[position].path))
            mPlayer = MediaPlayer().apply {
                inputStream.use { setDataSource(it.fd) }
            }
            mPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // Prepared synchronously, so the player can be started or seeked as soon as this
            // returns.
            mPlayer?.prepare()

            // Play the next track, or rewind to the first one after the last track
            mPlayer?.setOnCompletionListener {
                // The finished player is released before the next is built; after the last track
                // the first is loaded again but not started, which stops playback with the play
                // icon.
                it.release()
                if (position == listAudioSelected.size - 1) {
                    binding.ivControl.setImageResource(R.drawable.ic_edit_play)
                    position = 0
                    currentPosition = 0
                    setUpMediaPlayer()
                } else {
                    position++
                    setUpMediaPlayer()
                    mPlayer?.start()
                }
            }
        } catch (e: Exception) {
            // A failed track leaves mPlayer null, which also ends the tick loop.
            mPlayer?.release()
            mPlayer = null
            // An empty list has no file to play, so only a file that failed is reported.
            if (listAudioSelected.isNotEmpty()) Toast.makeText(this, getString(R.string.editor_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * isPlay is the state before the click, so true means pause and false means start.
     */
    private fun updateControl(isPlay: Boolean) {
        if (mPlayer == null) {
            return
        }
        if (isPlay) {
            mPlayer?.pause()
            binding.ivControl.setImageResource(R.drawable.ic_edit_play)
        } else {
            mPlayer?.start()
            binding.ivControl.setImageResource(R.drawable.ic_edit_pause)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogSave() {
        val bindingDialog = DialogRenameBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(bindingDialog.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The default name carries day, month, year and then the time, so repeated saves rarely
        // clash.
        val simpleDateFormat = SimpleDateFormat("ddMMyyyy_HHmmss")
        val date = Date()
        bindingDialog.edFileName.setText("Merge_audio_" + simpleDateFormat.format(date))
        bindingDialog.ivClose.setOnClickListener { dialog.dismiss() }
        bindingDialog.tvCancel.setOnClickListener { dialog.dismiss() }
        bindingDialog.tvSave.setOnClickListener {
            dialog.dismiss()
            // The dialog is closed first in both branches; an empty name only shows a message and
            // saves nothing.
            if (bindingDialog.edFileName.text.isNullOrEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.please_enter_file_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                logEvent("save_text_to_ringtone")
                // Pauses playback, if any, before merging.
                mPlayer?.isPlaying?.let { isPlay ->
                    if (isPlay) updateControl(isPlay)
                }
                saveFile(bindingDialog.edFileName.text.toString())
            }
        }
        dialog.show()
    }

    private fun saveFile(fileName: String) {
        // Not cancelable, so the spinner stays until onEnd or the catch dismisses it.
        mProgressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setTitle(getString(R.string.dialog_saving))
            isIndeterminate = true
            setCancelable(false)
            show()
        }
        try {
            val separateTracks: MutableList<AudioInput> = mutableListOf()
            // With nothing selected there is nothing to merge, so the screen closes.
            if (listAudioSelected.isEmpty()) {
                Toast.makeText(this, "Please select at least 1 audio file", Toast.LENGTH_SHORT)
                    .show()
                mProgressDialog?.dismiss()
                finish()
            } else {
                for (media in listAudioSelected) {
                    separateTracks.add(GeneralAudioInput(media.path))
                }
                // Null when all 100 candidate names already exist; the value is passed to the
                // mixer as it is.
                val outputFilename: String? = makeRingtoneFilename(fileName, ".m4a")
                val mixer = AudioMixer(outputFilename)
                mixer.apply {
                    // Output is 44.1 kHz stereo at 128 kbps.
                    setSampleRate(44100)
                    setBitRate(128000)
                    setChannelCount(2)
                    for (audioInput in separateTracks) {
                        addDataSource(audioInput)
                    }
                    // SEQUENTIAL plays the inputs one after another in the order added, which is
                    // the list order left by any drags.
                    setMixingType(AudioMixer.MixingType.SEQUENTIAL)
                    setProcessingListener(object : AudioMixer.ProcessingListener {
                        override fun onProgress(progress: Double) {
                        }

                        override fun onEnd() {
                            // onEnd writes the record here, while all UI work, including freeing
                            // the mixer, is posted through runOnUiThread.
                            val savedFileInDb = DbMedia(outputFilename, fileName, 0, 3)
                            val audioId =
                                OutputDatabase.getInstance().performInsertOrUpdateAudio(savedFileInDb).id
                            runOnUiThread {
                                mProgressDialog?.dismiss()
                                release()
                                val intent = Intent(this@MergeAudioActivity, AudioSavedActivity::class.java)
                                intent.putExtra("id", audioId)
                                startActivity(intent)
                            }
                        }
                    })
                    start()
                    // processAsync returns at once, so this method ends while merging continues
                    // and the spinner is closed only by onEnd.
                    processAsync()
                }
            }
        } catch (e: Exception) {
            mProgressDialog?.dismiss()
            Toast.makeText(this, "Saving failed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        val externalRootDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_RINGTONES
        ).toString()
        // Files go to the ringtones folder, then the app name, then TextToRingtone; mkdirs below
        // creates any missing part.
        var subDir =
            "$externalRootDir/${resources.getString(R.string.app_name)}/TextToRingtone/"
        if (!subDir.endsWith("/")) {
            subDir += "/"
        }

        // Create the parent directory
        val parentDirFile = File(subDir)
        parentDirFile.mkdirs()

        // Turn the title into a filename
        var filename = ""
        // Keeps letters and digits only, so "My tone-1" becomes "Mytone1"; a name with none of
        // them gives an empty base name.
        for (i in 0 until title.length) {
            if (Character.isLetterOrDigit(title[i])) {
                filename += title[i]
            }
        }

        // Try to make the filename unique
        var path: String? = null
        for (i in 0..99) {
            // The first try has no suffix, then 1 to 99 are appended: Mytone.m4a, Mytone1.m4a,
            // Mytone2.m4a and so on.
            val currentPath = if (i > 0) subDir + filename + i + extension else subDir + filename + extension
            try {
                // Opening for reading fails when no file exists there, so the first path that
                // cannot be opened is taken as free.
                RandomAccessFile(File(currentPath), "r").close()
            } catch (e: Exception) {
                path = currentPath
                break
            }
        }
        return path
    }
}
