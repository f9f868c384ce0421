/*
 * Lists audio items in a RecyclerView and lets the user toggle each one in the selection shared
 * through AudioMultiplePickerActivity.listAudioSelected. The view model loads audios, and each
 * non-empty result goes to the adapter, starts album loading and is copied into lisAudio. filter
 * searches that full copy. After every toggle the listener's onComplete is called, and updateUi
 * lets the host redraw after changing the selection elsewhere.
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
import com.ralretra.ringtonemaker.adapter.RvMultiPickerAudioAdapter
import com.ralretra.ringtonemaker.databinding.FragmentListAudioBinding
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.viewmodel.MediaPickerViewModel

class ListAudioFragment : Fragment() {

    private var mAdapter: RvMultiPickerAudioAdapter? = null
    private lateinit var binding: FragmentListAudioBinding
    private val viewModel: MediaPickerViewModel by viewModels()
    /**
     * This holds the last non-empty list, so filtering always starts from every loaded audio
     * rather than a filtered subset.
     */
    private val lisAudio = ArrayList<Media>()
    /**
     * While this is null, toggles still change the selection but notify nobody.
     */
    private var onEventListener: OnEventListener? = null

    fun setOnEventListener(onEventListener: OnEventListener) {
        this.onEventListener = onEventListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListAudioBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping an item toggles its selection
        mAdapter = RvMultiPickerAudioAdapter {
            // The membership test uses Media equality, so tapping the same item again removes it.
            if (AudioMultiplePickerActivity.listAudioSelected.contains(it)) {
                AudioMultiplePickerActivity.listAudioSelected.remove(it)
            } else {
                AudioMultiplePickerActivity.listAudioSelected.add(it)
            }
            onEventListener?.onComplete()
            // A toggle leaves the submitted list unchanged, so rows are redrawn explicitly to show
            // the new selection state.
            mAdapter?.notifyDataSetChanged()
        }

        binding.rvAudios.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvAudios.setHasFixedSize(true)
        binding.rvAudios.adapter = mAdapter

        // The observer is attached after loading starts, and LiveData still delivers a value that
        // was already posted.
        viewModel.loadAudios()
        viewModel.listAudios.observe(viewLifecycleOwner) {
            // An empty result is ignored, so the earlier list and lisAudio stay in place.
            if (it.isNotEmpty()) {
                viewModel.loadAlbums(mediaItems = it)
                mAdapter?.submitList(it)
                lisAudio.clear()
                lisAudio.addAll(it)
            }
        }
    }

    fun updateUi() {
        mAdapter?.notifyDataSetChanged()
    }

    fun filter(s: String) {
        // The adapter gets the full list along with the query, so each search runs over every
        // loaded audio.
        mAdapter?.filter(s, lisAudio)
    }

    interface OnEventListener {
        fun onComplete()
    }
}
