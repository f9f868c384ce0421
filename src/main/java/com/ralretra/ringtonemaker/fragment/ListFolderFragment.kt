/*
 * Shows a two-step audio picker: a list of albums and, once an album is tapped, that album's
 * audios for multi-selection. Loading is chained: loadAudios fills listAudios, a non-empty result
 * triggers loadAlbums, and a non-empty albumsMLD fills the album adapter. The selection is kept in
 * AudioMultiplePickerActivity.listAudioSelected, shared with the activity, and each toggle
 * notifies the listener.
 */
package com.ralretra.ringtonemaker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity
import com.ralretra.ringtonemaker.adapter.RvAlbumAdapter
import com.ralretra.ringtonemaker.adapter.RvMultiPickerAudioAdapter
import com.ralretra.ringtonemaker.databinding.FragmentListFolderBinding
import com.ralretra.ringtonemaker.utils.gone
import com.ralretra.ringtonemaker.utils.visible
import com.ralretra.ringtonemaker.viewmodel.MediaPickerViewModel

class ListFolderFragment : Fragment() {
    private lateinit var binding: FragmentListFolderBinding
    private val viewModel: MediaPickerViewModel by viewModels()

    private var mAlbumAdapter: RvAlbumAdapter? = null
    private var mAudioAdapter: RvMultiPickerAudioAdapter? = null

    /**
     * Optional; onComplete is only called after a selection toggle, and nothing happens when no
     * listener was set.
     */
    private var onEventListener: OnEventListener? = null

    fun setOnEventListener(onEventListener: OnEventListener) {
        this.onEventListener = onEventListener
    }

    interface OnEventListener {
        fun onComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListFolderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAudioAdapter is assigned further down in this method, before any album tap can run this
        // lambda, so the tapped album's mediaItems reach it.
        mAlbumAdapter = RvAlbumAdapter {
            mAudioAdapter?.submitList(it.mediaItems)
            binding.lnAudios.visible()
            binding.rvAlbums.gone()
        }

        binding.rvAlbums.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = mAlbumAdapter
        }

        viewModel.loadAudios()

        // Empty results are skipped, so albums are never rebuilt from an empty audio list.
        viewModel.listAudios.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                viewModel.loadAlbums(it)
            }
        }

        // An empty album list leaves the adapter showing its previous contents.
        viewModel.albumsMLD.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                mAlbumAdapter?.submitList(it)
            }
        }

        // Toggles the tapped audio in the shared selection
        mAudioAdapter = RvMultiPickerAudioAdapter {
            if (AudioMultiplePickerActivity.listAudioSelected.contains(it)) {
                AudioMultiplePickerActivity.listAudioSelected.remove(it)
            } else {
                AudioMultiplePickerActivity.listAudioSelected.add(it)
            }

            onEventListener?.onComplete()
            // Every row is rebound because the tapped row's selected state changed.
            mAudioAdapter?.notifyDataSetChanged()
        }
        binding.rvAudios.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = mAudioAdapter
        }

        // Hides the audios and shows the album list again; the selection is kept.
        binding.tvFolder.setOnClickListener {
            binding.lnAudios.gone()
            binding.rvAlbums.visible()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Rebinds all audio rows, for when the shared selection changed outside this fragment.
     */
    fun updateUi() {
        mAudioAdapter?.notifyDataSetChanged()
    }
}
