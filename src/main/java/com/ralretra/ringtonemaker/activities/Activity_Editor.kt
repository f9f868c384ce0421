/*
 * Audio cutter screen: it decodes the file named in the intent to 16-bit PCM off the main thread
 * and shows each frame's peak level in the waveform view. Two markers set a start and an end
 * frame, and the selection can be played through a MediaPlayer or saved as a WAV file. Start, end
 * and playPos are all frame counts; they are converted to milliseconds for the player and labels
 * and to pixels for the views. decode fills pcm, sampleRate and channels, and the conversions and
 * saveFile depend on them. Every marker or scroll change ends in updateDisplay, which repositions
 * the markers and rewrites the time labels.
 */
package com.ralretra.ringtonemaker.activities

import android.app.ProgressDialog
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.ads.BannerSmallAds
import com.ralretra.ringtonemaker.ads.InterAds
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.ActivityEditorBinding
import com.ralretra.ringtonemaker.databinding.DialogRenameBinding
import com.ralretra.ringtonemaker.soundeditor.MarkerView
import com.ralretra.ringtonemaker.soundeditor.WaveformView
import com.ralretra.ringtonemaker.utils.FileOperations
import com.ralretra.ringtonemaker.utils.logEvent
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Activity_Editor : BaseActivity(), MarkerView.MarkerListener, WaveformView.WaveformListener {
    companion object {
        const val KEY_SOUND_COLUMN_path = "path"
        const val KEY_SOUND_COLUMN_title = "title"
        /**
         * One waveform frame spans 1024 samples per channel, about 23 ms at 44100 Hz, and it is
         * the unit for start, end and playPos.
         */
        private const val SAMPLES_PER_FRAME = 1024
    }

    private lateinit var binding: ActivityEditorBinding
    /**
     * Read once from the intent and used by both decode and the MediaPlayer; when it is absent,
     * path!! throws inside loadFile's try and the screen closes with the error toast.
     */
    private var path: String? = null
    private var title = ""
    /** Decoded 16-bit samples, channels interleaved. */
    private var pcm = ShortArray(0)
    /**
     * Defaults until decode replaces them with the decoder's output format.
     */
    private var sampleRate = 44100
    private var channels = 1
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * These three fields are shared by marker and waveform gestures; touchStartPos holds a frame
     * during a marker drag but a scroll offset in pixels during a waveform drag.
     */
    private var touchX = 0f
    private var lastX = 0f
    private var touchStartPos = 0

    /** Follows the player and stops it at the end of the selection. */
    private val playTick = object : Runnable {
        override fun run() {
            // After onDestroy has released and cleared the player, a tick that still runs does
            // nothing.
            val p = player ?: return
            binding.waveform.playPos = msToFrames(p.currentPosition.toLong())
            // The tick re-posts itself every 50 ms until the position reaches the selection end;
            // pause() then removes it.
            if (binding.waveform.playPos >= binding.waveform.end) pause() else handler.postDelayed(this, 50)
            updateDisplay()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerSmallAds.loadBannerAds(this, "editor")
        logEvent("editor_screen")
        path = intent.getStringExtra(KEY_SOUND_COLUMN_path)
        title = intent.getStringExtra(KEY_SOUND_COLUMN_title) ?: ""
        binding.tvName.text = title
        binding.startmarker.setListener(this)
        binding.endmarker.setListener(this)
        binding.waveform.setListener(this)
        binding.ivBack.setOnClickListener { finish() }
        // Zooming changes the pixels per frame, so the markers must be placed again.
        binding.zoomIn.setOnClickListener { binding.waveform.zoom(1); updateDisplay() }
        binding.zoomOut.setOnClickListener { binding.waveform.zoom(-1); updateDisplay() }
        binding.editControl.setOnClickListener { if (player?.isPlaying == true) pause() else play() }
        // Each step is 5000 ms, which is 5000 * 44100 / 1000 / 1024 = 215 frames at 44100 Hz after
        // truncation; setPlayPos clamps the result into the selection.
        binding.ivPrev.setOnClickListener { setPlayPos(binding.waveform.playPos - msToFrames(5000)) }
        binding.ivNext.setOnClickListener { setPlayPos(binding.waveform.playPos + msToFrames(5000)) }
        binding.tvSave.setOnClickListener { showDialogSave() }
        loadFile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tick is removed before the player is released and cleared.
        handler.removeCallbacks(playTick)
        player?.release()
        player = null
    }

    private fun loadFile() {
        val dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.edit_loading_text))
            setCancelable(false)
            show()
        }
        // Decoding runs on the IO dispatcher, and the dialog can't be cancelled, so the user can't
        // reach the editor before gains exist.
        CoroutineScope(Dispatchers.IO).launch {
            val gains = try {
                // Any failure, such as a missing path or a file with no audio track, gives null
                // here and takes the toast-and-finish branch.
                decode(path!!)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                if (gains == null) {
                    Toast.makeText(this@Activity_Editor, getString(R.string.editor_error), Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    binding.waveform.gains = gains
                    // The selection first ends at the last frame.
                    binding.waveform.end = gains.size
                    updateDisplay()
                }
            }
        }
    }

    /**
     * Decodes the first audio track to 16-bit PCM into pcm and returns each frame's peak gain.
     */
    private fun decode(file: String): FloatArray {
        val extractor = MediaExtractor()
        extractor.setDataSource(file)
        // first throws when no track has an audio MIME type, and loadFile treats that like any
        // other failure.
        val track = (0 until extractor.trackCount).first {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)!!.startsWith("audio/")
        }
        // format is replaced below if the decoder reports its output format, so sampleRate and
        // channels then describe the decoded PCM rather than the container.
        var format = extractor.getTrackFormat(track)
        extractor.selectTrack(track)
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        codec.configure(format, null, null, 0)
        codec.start()
        val out = ByteArrayOutputStream()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        while (true) {
            if (!inputDone) {
                // Input and output are handled in the same pass with 10 ms timeouts, so decoded
                // output is drained while input is still being fed.
                val i = codec.dequeueInputBuffer(10000)
                if (i >= 0) {
                    val size = extractor.readSampleData(codec.getInputBuffer(i)!!, 0)
                    // readSampleData returns -1 at the end of the track; that pass queues an empty
                    // buffer flagged end-of-stream, and no more input is read.
                    inputDone = size < 0
                    codec.queueInputBuffer(i, 0, size.coerceAtLeast(0), extractor.sampleTime,
                        if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                    extractor.advance()
                }
            }
            val o = codec.dequeueOutputBuffer(info, 10000)
            // INFO_OUTPUT_FORMAT_CHANGED is negative, so the branch below never treats it as a
            // buffer index.
            if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) format = codec.outputFormat
            if (o >= 0) {
                // The bytes are copied out before the buffer goes back to the codec, which may
                // reuse it.
                val chunk = ByteArray(info.size)
                codec.getOutputBuffer(o)!!.get(chunk)
                out.write(chunk)
                codec.releaseOutputBuffer(o, false)
                // The loop ends only on an output buffer flagged end-of-stream.
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
            }
        }
        codec.stop()
        codec.release()
        extractor.release()
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        // The bytes are read as little-endian 16-bit samples, and an odd trailing byte is dropped
        // by the division.
        val samples = ShortArray(out.size() / 2)
        ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)
        pcm = samples
        // For stereo, frameLen is 2048, so 5000 samples make (5000 + 2047) / 2048 = 3 frames, and
        // the last one covers samples 4096 to 4999.
        val frameLen = SAMPLES_PER_FRAME * channels
        return FloatArray((samples.size + frameLen - 1) / frameLen) { f ->
            var max = 0
            for (i in f * frameLen until minOf(samples.size, (f + 1) * frameLen)) max = maxOf(max, abs(samples[i].toInt()))
            // Dividing by 32768 keeps gains in 0..1, and -32768 gives exactly 1.
            max / 32768f
        }
    }

    /**
     * The toLong keeps frames * 1024 * 1000 from overflowing Int past about 2097 frames; 100
     * frames at 44100 Hz give 102400000 / 44100 = 2321 ms.
     */
    private fun framesToMs(frames: Int) = frames.toLong() * SAMPLES_PER_FRAME * 1000 / sampleRate

    /**
     * This truncates, so a round trip can lose a frame: 215 frames give 4992 ms, and 4992 ms gives
     * back 214 frames.
     */
    private fun msToFrames(ms: Long) = (ms * sampleRate / 1000 / SAMPLES_PER_FRAME).toInt()

    private fun updateDisplay() {
        val w = binding.waveform
        // Each marker is centred on its frame: the frame's pixel position plus the view's x, minus
        // the scroll offset, minus half the marker width.
        binding.startmarker.x = w.x + w.framesToPixels(w.start) - w.offset - binding.startmarker.width / 2f
        binding.endmarker.x = w.x + w.framesToPixels(w.end) - w.offset - binding.endmarker.width / 2f
        binding.starttext.text = FileOperations.convert(framesToMs(w.start))
        binding.endtext.text = FileOperations.convert(framesToMs(w.end))
        // The total label shows the length of the selection.
        binding.totalText.text = FileOperations.convert(framesToMs(w.end - w.start))
        w.invalidate()
    }

    /**
     * The start marker stays between 0 and the end, the end between the start and the last frame;
     * the waveform scrolls to a marker that leaves the view.
     */
    private fun setMarker(marker: MarkerView, frame: Int) {
        val w = binding.waveform
        // With end at 500, dragging the start marker to frame 620 leaves start at 500, so the two
        // markers can't cross.
        if (marker == binding.startmarker) w.start = frame.coerceIn(0, w.end) else w.end = frame.coerceIn(w.start, w.gains.size)
        val px = w.framesToPixels(if (marker == binding.startmarker) w.start else w.end)
        // A marker moved out of view is scrolled to the centre, within the scroll limits; a width
        // of 1000 and a marker at pixel 2300 give offset 1800.
        if (px < w.offset || px > w.offset + w.width) w.offset = (px - w.width / 2).coerceIn(0, w.maxOffset())
        updateDisplay()
    }

    private fun markerPos(marker: MarkerView) =
        if (marker == binding.startmarker) binding.waveform.start else binding.waveform.end

    private fun setPlayPos(frame: Int) {
        val w = binding.waveform
        // Seeking happens only while playing; when paused, play() later seeks to playPos.
        w.playPos = frame.coerceIn(w.start, w.end)
        player?.takeIf { it.isPlaying }?.seekTo(framesToMs(w.playPos).toInt())
        updateDisplay()
    }

    private fun play() {
        val w = binding.waveform
        // A position outside [start, end), such as the end where playTick stopped, restarts
        // playback from the selection start.
        if (w.playPos !in w.start until w.end) w.playPos = w.start
        // The player is made on the first play with a blocking prepare and then reused; it plays
        // the original file, not the decoded pcm.
        val p = player ?: MediaPlayer().apply {
            setDataSource(path)
            prepare()
        }.also { player = it }
        p.seekTo(framesToMs(w.playPos).toInt())
        p.start()
        binding.editControl.setImageResource(R.drawable.ic_edit_pause)
        // post runs the first tick at once, and it then repeats every 50 ms.
        handler.post(playTick)
    }

    private fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
        handler.removeCallbacks(playTick)
        binding.editControl.setImageResource(R.drawable.ic_edit_play)
    }

    /**
     * Each move is measured from the drag's starting point and frame, so small steps don't add up
     * rounding errors.
     */
    override fun markerTouchStart(marker: MarkerView, pos: Float) {
        touchX = pos
        touchStartPos = markerPos(marker)
    }

    override fun markerTouchMove(marker: MarkerView, pos: Float) =
        setMarker(marker, touchStartPos + binding.waveform.pixelsToFrames(pos - touchX))

    /**
     * A key press moves the marker by velocity frames, under the same limits as a drag.
     */
    override fun markerLeft(marker: MarkerView, velocity: Int) = setMarker(marker, markerPos(marker) - velocity)

    override fun markerRight(marker: MarkerView, velocity: Int) = setMarker(marker, markerPos(marker) + velocity)

    /**
     * The other marker events need no action here.
     */
    override fun markerDraw() = Unit
    override fun markerTouchEnd(marker: MarkerView) = Unit
    override fun markerFocus(marker: MarkerView) = Unit
    override fun markerEnter(marker: MarkerView) = Unit
    override fun markerKeyUp() = Unit

    override fun waveformTouchStart(x: Float) {
        touchX = x
        lastX = x
        // Here touchStartPos holds the scroll offset in pixels, not a frame.
        touchStartPos = binding.waveform.offset
    }

    override fun waveformTouchMove(x: Float) {
        lastX = x
        // Dragging right scrolls back: from offset 200, a 30-pixel drag to the right gives 170,
        // clamped to 0..maxOffset.
        binding.waveform.offset = (touchStartPos - (x - touchX)).toInt().coerceIn(0, binding.waveform.maxOffset())
        updateDisplay()
    }

    /** A tap without a drag moves the play position there. */
    override fun waveformTouchEnd() {
        // Adding the offset turns the tap's view coordinate into a pixel on the whole waveform
        // before it becomes a frame.
        if (abs(lastX - touchX) < 10) setPlayPos(binding.waveform.pixelsToFrames(touchX + binding.waveform.offset))
    }

    private fun showDialogSave() {
        val bindingDialog = DialogRenameBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(bindingDialog.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The suggested name drops the last extension, so song.mp3 becomes song, while a name
        // without a dot stays whole.
        bindingDialog.edFileName.setText(title.substringBeforeLast('.'))
        bindingDialog.ivClose.setOnClickListener { dialog.dismiss() }
        bindingDialog.tvCancel.setOnClickListener { dialog.dismiss() }
        bindingDialog.tvSave.setOnClickListener {
            val name = bindingDialog.edFileName.text.toString()
            // An empty name shows a toast and keeps the dialog open.
            if (name.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                pause()
                logEvent("save_audio_cutter")
                saveFile(name)
            }
        }
        dialog.show()
    }

    /**
     * Writes the selected samples as a 16-bit PCM WAV file in the folder of the other saved files,
     * stores a cutter row (type 1) and opens AudioSavedActivity with its id.
     */
    private fun saveFile(name: String) {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES),
            getString(R.string.app_name) + "/TextToRingtone")
        dir.mkdirs()
        // Only letters and digits are kept, so My Song-1 becomes MySong1.
        val base = name.filter { it.isLetterOrDigit() }
        // The first free name wins: MySong1.wav, then MySong11.wav, MySong12.wav and so on, with
        // the counter added straight to the base.
        val file = generateSequence(0) { it + 1 }
            .map { File(dir, base + (if (it > 0) "$it" else "") + ".wav") }.first { !it.exists() }
        // Frame bounds become sample indexes across all channels, clamped to pcm.size because the
        // last frame may be partial; stereo frames 10 to 20 give 20480 to 40960.
        val from = minOf(binding.waveform.start * SAMPLES_PER_FRAME * channels, pcm.size)
        val to = minOf(binding.waveform.end * SAMPLES_PER_FRAME * channels, pcm.size)
        CoroutineScope(Dispatchers.IO).launch {
            writeWav(file, from, to)
            // (to - from) / channels / sampleRate is the length in whole seconds, truncated:
            // 204800 stereo samples at 44100 Hz give 2.
            val dbMedia = DbMedia(file.path, name, (to - from) / channels / sampleRate, 1)
            val media = OutputDatabase.getInstance().performInsertOrUpdateAudio(dbMedia)
            withContext(Dispatchers.Main) {
                // AudioSavedActivity starts from the callback given to InterAds.showAdsBreak and
                // receives the new row's id.
                InterAds.showAdsBreak(this@Activity_Editor, "save_audio_cutter") {
                    val intent = Intent(this@Activity_Editor, AudioSavedActivity::class.java)
                    intent.putExtra("id", media.id)
                    startActivity(intent)
                }
            }
        }
    }

    private fun writeWav(file: File, from: Int, to: Int) {
        // Each 16-bit sample takes two bytes, and the header takes 44; the RIFF size counts
        // everything after its first 8 bytes, hence 36 + dataSize.
        val dataSize = (to - from) * 2
        val buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN)
        // After the tags come the fmt chunk size 16, format 1 for PCM, channels, rate, byte rate,
        // block align and bits per sample; stereo at 44100 Hz gives byte rate 176400 and block
        // align 4.
        buffer.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(channels.toShort()).putInt(sampleRate)
            .putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(dataSize)
        // The short view starts at the current position, just past the header, and keeps
        // little-endian order; the whole backing array is written, so header and samples are saved
        // together.
        buffer.asShortBuffer().put(pcm, from, to - from)
        file.writeBytes(buffer.array())
    }
}
