/*
 * Lists contacts in a RecyclerView, with each row showing the contact's name and ringtone label.
 * DiffUtil matches rows by mContactId and compares their contents with equals. A tap on a row
 * passes that row's Contacts to clickAction.
 */
package com.ralretra.ringtonemaker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.databinding.RvItemContactBinding
import com.ralretra.ringtonemaker.model.Contacts
import java.io.File

class RvContactAdapter(
    val clickAction: (contact: Contacts) -> Unit
) :
    ListAdapter<Contacts, RvContactAdapter.MainViewHolder>(DiffCallback()) {
    private class DiffCallback : DiffUtil.ItemCallback<Contacts>() {

        /**
         * When the id stays the same but equals differs, the row is rebound in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Contacts, newItem: Contacts): Boolean {
            return oldItem.mContactId == newItem.mContactId
        }

        override fun areContentsTheSame(oldItem: Contacts, newItem: Contacts): Boolean {
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(
        val binding: RvItemContactBinding
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = RvItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val contact = getItem(position)
        holder.binding.tvName.text = contact.mName
        holder.binding.tvNameRingtone.text = contact.mRingtone?.let {
            // Only the last path segment of the ringtone is shown, e.g. "/x/y/tone.mp3" shows
            // "tone.mp3"; with no ringtone the label is cleared.
            File(it).name
        }
        // A new listener is set on every bind, so a recycled holder always reports the contact it
        // is bound to now.
        holder.binding.root.setOnClickListener {
            clickAction.invoke(contact)
        }
    }

}
