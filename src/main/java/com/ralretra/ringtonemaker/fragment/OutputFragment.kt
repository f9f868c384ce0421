/*
 * Displays saved audio outputs in a RecyclerView and opens a detail screen when one is tapped. The
 * "position" argument picks one of three OutputDatabase queries: cutter results, text-to-audio
 * results or merged audio. Each query hands back LiveData through a MediaCallback, and the
 * fragment observes it to push every new list into the adapter. The adapter must exist before any
 * query runs, because the observers write into it.
 */
package com.ralretra.ringtonemaker.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.activities.AudioSavedActivity
import com.ralretra.ringtonemaker.adapter.RvOutputAdapter
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.MediaCallback
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.FragmentOutputBinding

class OutputFragment : Fragment() {

    /**
     * Argument key the creator of this fragment sets to choose which output category is shown.
     */
    companion object {
        const val ARG_POSITION = "position"
    }

    private var mAdapter: RvOutputAdapter? = null
    private lateinit var binding: FragmentOutputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutputBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tapped item opens AudioSavedActivity and passes its id as the "id" extra, with a fade
        // transition.
        mAdapter = RvOutputAdapter(requireActivity()){
            val intent = Intent(requireContext(), AudioSavedActivity::class.java)
            intent.putExtra("id", it.id)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.anim_fade_in, R.anim.anim_fade_out
            )
        }
        binding.rvOutputs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOutputs.adapter = mAdapter

        // With no arguments, or no position key, no query runs and the list stays empty.
        arguments?.takeIf { it.containsKey(ARG_POSITION) }?.apply {
            // Only 0, 1 and 2 load data; any other value leaves the list empty.
            when (getInt(ARG_POSITION)) {
                0 -> OutputDatabase.getInstance().getAllMediaCutter(object : MediaCallback {
                    override fun allMedias(audios: LiveData<List<DbMedia>>) {
                        super.allMedias(audios)
                        // Observing with viewLifecycleOwner stops updates once the view is
                        // destroyed, so the adapter is not fed after onDestroyView.
                        audios.observe(viewLifecycleOwner) { mAdapter?.submitList(it) }
                    }
                })
                1 -> OutputDatabase.getInstance().getAllMediaTextToAudio(object : MediaCallback{
                    override fun allMedias(audios: LiveData<List<DbMedia>>) {
                        super.allMedias(audios)
                        audios.observe(viewLifecycleOwner) { mAdapter?.submitList(it) }
                    }
                })
                2 -> OutputDatabase.getInstance().getAllMergeAudio(object : MediaCallback {
                    override fun allMedias(audios: LiveData<List<DbMedia>>) {
                        super.allMedias(audios)
                        audios.observe(viewLifecycleOwner) { mAdapter?.submitList(it) }
                    }
                })
            }
        }
    }


}
