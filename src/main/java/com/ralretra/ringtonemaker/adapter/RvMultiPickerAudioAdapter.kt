/*
 * Shows the audio files offered by the multi-picker, with DiffUtil matching rows by id. Each row's
 * checkbox comes from AudioMultiplePickerActivity.listAudioSelected at bind time. filter decides
 * which list is submitted. A tap passes the Media to clickAction, and the checkbox only changes
 * when the row is bound again.
 */
package com.ralretra.ringtonemaker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity
import com.ralretra.ringtonemaker.databinding.RvItemMultiPickerAudioBinding
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.utils.FileOperations
import java.util.ArrayList
import java.util.Locale

class RvMultiPickerAudioAdapter(
    val clickAction: (audio: Media) -> Unit
) :
    ListAdapter<Media, RvMultiPickerAudioAdapter.MainViewHolder>(DiffCallback()) {
    private class DiffCallback : DiffUtil.ItemCallback<Media>() {

        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(val binding: RvItemMultiPickerAudioBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A new list is built on each filtered call because ListAdapter ignores a resubmitted list
     * that is the same instance.
     */
    private var mListFilter = ArrayList<Media>()

    /**
     * An empty query shows listFile unchanged. Otherwise a name matches when its lower-cased form
     * contains the lower-cased searchQuery.
     */
    fun filter(
        searchQuery: String,
        listFile: ArrayList<Media>
    ) {
        /**
         * For example, the query "Ring" keeps "my ringtone.mp3" and "RING.wav" but drops
         * "rign.mp3".
         */
        if (searchQuery != "") {
            mListFilter = ArrayList()
            listFile.forEach {
                if (it.name.lowercase(Locale.ROOT)
                        .startsWith(searchQuery.lowercase(Locale.ROOT)) || it.name.lowercase(Locale.ROOT).contains(
                        searchQuery.lowercase(Locale.ROOT)
                    )
                ) {
                    mListFilter.add(it)
                }
            }
            submitList(mListFilter)
        } else {
            submitList(listFile)
        }
        /**
         * This forces a full rebind, so checkbox state is refreshed from the shared selection list
         * even when DiffUtil finds no item changes.
         */
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding =
            RvItemMultiPickerAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val audio = getItem(position)
        // The check uses Media equality against the shared list, so an item counts as checked only
        // if an equal Media was added there.
        holder.binding.cbSelect.isChecked = AudioMultiplePickerActivity.listAudioSelected.contains(audio)
        holder.binding.tvDuration.text = FileOperations.convert(audio.duration)
        holder.binding.tvName.text = audio.name
        holder.binding.tvSize.text = audio.size
        holder.binding.root.setOnClickListener {
            clickAction.invoke(audio)
        }
    }

}
