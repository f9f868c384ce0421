package com.ralretra.ringtonemaker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.databinding.RvItemAudioBinding
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.utils.FileOperations
import java.util.Locale

/**
 * Lists audio media with formatted duration, name, MIME type and size, through a ListAdapter diff.
 * The diff matches items by id and detects changes with equals. filter works as in the album list.
 * An empty query submits the caller's list unchanged. Otherwise case-insensitive name matches are
 * copied into the reused mListFilter buffer and submitted. Rows are filled entirely in
 * onBindViewHolder, and a click hands that row's Media to clickAction.
 */
class RvAudioAdapter(val clickAction: (Media) -> Unit) : ListAdapter<Media, RvAudioAdapter.MainViewHolder>(DiffCallback()) {
    private val mListFilter: ArrayList<Media> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = RvItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    /**
     * An empty query shows listFile as given; otherwise only media whose lowercased name contains
     * the lowercased searchQuery are kept, e.g. "bell" keeps "Bell Tone.mp3".
     */
    fun filter(
        searchQuery: String,
        listFile: ArrayList<Media>
    ) {
        if (searchQuery != "") {
            // The buffer is cleared first, so a narrower query never keeps entries from a wider
            // earlier one.
            mListFilter.clear()
            listFile.forEach { file ->
                if (file.name.lowercase(Locale.ROOT).startsWith(searchQuery.lowercase(Locale.ROOT))
                    || file.name.lowercase(Locale.ROOT)
                        .contains(searchQuery.lowercase(Locale.ROOT))
                ) {
                    mListFilter.add(file)
                }
            }
            submitList(mListFilter)
        } else {
            submitList(listFile)
        }
        // Triggers an immediate full rebind of the current rows, in addition to the diff's own
        // updates.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            // The raw duration goes through FileOperations.convert before display. Size, by
            // contrast, is already a String and is shown as stored.
            binding.tvDuration.text = FileOperations.convert(item.duration)
            binding.tvName.text = item.name
            binding.tvType.text = item.mimeType
            binding.tvSize.text = item.size
            // The listener is rebound each time, so a recycled holder reports its current item,
            // not one from an earlier position.
            binding.root.setOnClickListener {
                clickAction.invoke(item)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * The holder keeps only the binding; all view state is applied in onBindViewHolder.
     */
    inner class MainViewHolder(val binding: RvItemAudioBinding) : RecyclerView.ViewHolder(binding.root)
}
