/*
 * Shows the device's audio files in two tabs, a flat track list and an album list, and opens the
 * editor for the track the user chooses. MediaPickerViewModel supplies the data: each non-empty
 * audio delivery fills the track adapter and also asks the view model for albums built from that
 * list, which then arrive through albumsMLD. The activity keeps its own copies of both lists so
 * the search field can filter each adapter against the full data. A track can also come from the
 * system content picker, whose returned uri is turned into a file path before the editor starts.
 */
package com.ralretra.ringtonemaker.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.adapter.RvAlbumAdapter
import com.ralretra.ringtonemaker.adapter.RvAudioAdapter
import com.ralretra.ringtonemaker.ads.BannerSmallAds
import com.ralretra.ringtonemaker.ads.OpenAdsHelper
import com.ralretra.ringtonemaker.databinding.ActivityAudioPickerBinding
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.model.NewAlbum
import com.ralretra.ringtonemaker.utils.gone
import com.ralretra.ringtonemaker.utils.getPathFromUri
import com.ralretra.ringtonemaker.utils.invisible
import com.ralretra.ringtonemaker.utils.logEvent
import com.ralretra.ringtonemaker.utils.visible
import com.ralretra.ringtonemaker.viewmodel.MediaPickerViewModel
import java.io.File

class AudioPickerActivity : BaseActivity() {
    private lateinit var binding: ActivityAudioPickerBinding
    private var mAudioAdapter: RvAudioAdapter? = null
    private var mAlbumAdapter: RvAlbumAdapter? = null
    private val viewModel: MediaPickerViewModel by viewModels()
    private var isAlbum = false
    private val lisAudio = ArrayList<Media>()
    private val lisAlbum = ArrayList<NewAlbum>()
    /**
     * Request code for the system picker; onActivityResult acts on a result only when it carries
     * this same code.
     */
    private val PICK_MEDIA = 111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAudioPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BannerSmallAds.loadBannerAds(this, "audio_picker")
        logEvent("audio_picker_screen")
        binding.ivPickMedia.setOnClickListener {
            OpenAdsHelper.isClickFolder = true
            val intent = Intent()
            intent.type = "audio/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, PICK_MEDIA)
        }

        // The two tab handlers mirror each other: the chosen tab gets white text and its
        // indicator, the other greys out, and only the matching RecyclerView stays in the layout.
        binding.lnAll.setOnClickListener {
            binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivAll.visible()
            binding.tvAlbum.setTextColor(ContextCompat.getColor(this, R.color.text_color_tab_df))
            binding.ivAlbum.invisible()
            binding.rvAudios.visible()
            binding.rvAlbums.gone()
            isAlbum = false
        }
        binding.lnAlbum.setOnClickListener {
            binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_color_tab_df))
            binding.ivAll.invisible()
            binding.tvAlbum.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivAlbum.visible()
            binding.rvAudios.gone()
            binding.rvAlbums.visible()
            isAlbum = true
        }
        // Tapping a track hands its path and name to the editor under the extra keys that
        // Activity_Editor declares.
        mAudioAdapter = RvAudioAdapter {
            val intent = Intent(this@AudioPickerActivity, Activity_Editor::class.java)
            intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_path, it.path)
            intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_title, it.name)
            startActivity(intent)

        }
        // The album's items and name go to ListAudioActivity through shared static fields rather
        // than intent extras, so both assignments have to run before goActivity.
        mAlbumAdapter = RvAlbumAdapter {
            ListAudioActivity.list = it.mediaItems
            ListAudioActivity.name = it.name
           goActivity(ListAudioActivity::class.java)
        }
        binding.rvAudios.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAudios.setHasFixedSize(true)
        binding.rvAudios.adapter = mAudioAdapter

        binding.rvAlbums.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAlbums.setHasFixedSize(true)
        binding.rvAlbums.adapter = mAlbumAdapter

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Loading starts before the observers attach, which is fine because LiveData hands its
        // latest value to an observer once it is registered and the activity is active.
        viewModel.loadAudios()
        viewModel.listAudios.observe(this) {
            // An empty result leaves both adapters and the saved lists untouched, hides the banner
            // container and requests no albums.
            if (it.isNotEmpty()) {
                // In this activity albums are requested only here, built from this same audio
                // list.
                viewModel.loadAlbums(it)
                mAudioAdapter?.submitList(it)
                // lisAudio holds the unfiltered copy that search filters from; clearing it first
                // keeps a repeated delivery from adding duplicates.
                lisAudio.clear()
                lisAudio.addAll(it)
            }else{
                binding.flBanner.gone()
            }
        }
        viewModel.albumsMLD.observe(this) {
            // An empty album list keeps whatever albums are already shown.
            if (it.isNotEmpty()) {
                mAlbumAdapter?.submitList(it)
                lisAlbum.clear()
                lisAlbum.addAll(it)
            }
        }

        binding.ivSearch.setOnClickListener {
            binding.edSearch.visible()
            binding.edSearch.requestFocus()
            showKeyboard(binding.edSearch)
        }

        binding.edSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke filters both adapters, whichever tab is visible, so switching tabs
            // shows results for the same query, with the saved full lists as the source.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mAudioAdapter?.filter(s.toString(),lisAudio)
                mAlbumAdapter?.filter(s.toString(),lisAlbum)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onBackPressed() {
        // An open search field is closed and cleared before leaving the screen
        if (binding.edSearch.isVisible) {
            binding.edSearch.gone()
            binding.edSearch.setText("")
            hideKeyboard(binding.edSearch)
        } else {
            super.onBackPressed()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code is ignored, and a null data intent or null uri
        // does nothing either.
        if (requestCode == PICK_MEDIA && resultCode == RESULT_OK) {
            val uri: Uri? = data?.data
            if (uri != null) {
                val path = getPathFromUri(this, uri)
                // A uri that cannot be resolved to a path opens no editor.
                if (path == null) {
                    Toast.makeText(this, getString(R.string.editor_error), Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(this@AudioPickerActivity, Activity_Editor::class.java)
                intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_path, path)
                // The title is the last path segment, so "/storage/emulated/0/Music/song.mp3"
                // becomes "song.mp3".
                intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_title, File(path).name)
                startActivity(intent)
            }
        }
    }

    /**
     * Hiding uses the field's window token; if the service cannot be cast to InputMethodManager,
     * the keyboard is simply left as it is.
     */
    private fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Called right after requestFocus on the search field, so the keyboard opens for that field.
     */
    private fun showKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
