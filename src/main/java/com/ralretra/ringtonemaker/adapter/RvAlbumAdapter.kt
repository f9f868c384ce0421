/*
 * Lists albums with their name and the number of media items, using a ListAdapter diff. An id
 * match means the same item, and equals decides whether its contents changed. filter decides which
 * list is shown: either the caller's full list or matches copied into mListFilter. The adapter
 * reuses that one buffer on every non-empty query. A row click passes the album bound to that row
 * to clickAction.
 */
package com.ralretra.ringtonemaker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.databinding.RvItemAlbumBinding
import com.ralretra.ringtonemaker.model.NewAlbum
import java.util.Locale

class RvAlbumAdapter(val clickAction: (NewAlbum) -> Unit) : ListAdapter<NewAlbum, RvAlbumAdapter.MainViewHolder>(DiffCallback()) {
    /**
     * Owned by the adapter and cleared at the start of each non-empty query, so results never pile
     * up across searches.
     */
    private val mListFilter: ArrayList<NewAlbum> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = RvItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    /**
     * An empty query shows listFile as given; otherwise only albums whose lowercased name contains
     * the lowercased searchQuery are kept, e.g. "rock" keeps "Rock Hits".
     */
    fun filter(
        searchQuery: String,
        listFile: ArrayList<NewAlbum>
    ) {
        if (searchQuery != "") {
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
        // Forces every row currently held to rebind immediately, alongside whatever updates the
        // diff dispatches.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class MainViewHolder(val binding: RvItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewAlbum) {
            // The listener is set again on each bind, so it always captures the album currently
            // shown in this row.
            itemView.setOnClickListener {
                clickAction.invoke(item)
            }
            binding.tvName.text = item.name
            binding.tvCount.text = item.mediaItems.size.toString()
        }

    }

    private class DiffCallback : DiffUtil.ItemCallback<NewAlbum>() {
        override fun areItemsTheSame(oldItem: NewAlbum, newItem: NewAlbum): Boolean {
            // Identity by id lets the diff treat an album whose fields changed as updated in place
            // rather than removed and added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewAlbum, newItem: NewAlbum): Boolean {
            return oldItem == newItem
        }

    }
}
