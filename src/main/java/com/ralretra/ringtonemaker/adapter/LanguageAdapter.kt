/*
 * Shows a RecyclerView list of languages, each with an icon and a name, and highlights at most one
 * row. The highlighted index lives in the companion object, so every instance of the adapter
 * shares it and it outlasts a single adapter. updateData replaces the list contents. A click only
 * reports the position and item to the listener. The highlight moves only when updatePosition is
 * called or selected is set, and both rebind every row through notifyDataSetChanged.
 */
package com.ralretra.ringtonemaker.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.model.Language
import com.ralretra.ringtonemaker.utils.invisible
import com.ralretra.ringtonemaker.utils.visible

class LanguageAdapter(val onClickListener: OnClickListener) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    var languageList = arrayListOf<Language>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView
        var name: TextView
        var backgr: RelativeLayout
        var ivTick: AppCompatImageView

        init {
            img = itemView.findViewById(R.id.language_icon)
            name = itemView.findViewById(R.id.language_name)
            backgr = itemView.findViewById(R.id.language)
            ivTick = itemView.findViewById(R.id.iv_tick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rcv_language, parent, false)
        return ViewHolder(view)
    }

    fun updateData(data: ArrayList<Language>) {
        languageList.clear()
        languageList.addAll(data)
        notifyDataSetChanged()
    }

    fun updatePosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = languageList[position]
        // Both branches set the background, text colour and tick, because holders are reused.
        // Without the else, a recycled row could keep an earlier highlight.
        if (selected == position) {
            holder.backgr.setBackgroundResource(R.drawable.bg_choselanguage)
            holder.name.setTextColor(Color.WHITE)
            holder.ivTick.visible()
        } else {
            holder.backgr.setBackgroundResource(R.drawable.bg_language_df)
            holder.name.setTextColor(Color.BLACK)
            holder.ivTick.invisible()
        }

        holder.img.setImageResource(currentItem.img)
        holder.name.text = currentItem.name
        holder.name.setHorizontallyScrolling(true)
        holder.name.isSelected = true
        holder.itemView.setOnClickListener {
            // The position is captured at bind time. It stays correct because every change here
            // goes through notifyDataSetChanged, which rebinds all rows.
            onClickListener.onClickListener(position, currentItem)
        }

    }

    override fun getItemCount(): Int = languageList.size

    interface OnClickListener {
        fun onClickListener(position: Int, language: Language)
    }

    companion object {
        /**
         * -1 matches no position, so no row is highlighted until a selection is made.
         */
        var selected = -1
    }
}
