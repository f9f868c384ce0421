/*
 * Holds the ordered list of audio clips chosen for merging, shown as rows with duration, name,
 * size, a delete icon and a drag handle. setData replaces the whole list. Pressing a handle asks
 * the StartDragListener to start a drag. ItemMoveCallback then reports each step back through
 * onRowMoved, which reorders mData, copies that order into
 * AudioMultiplePickerActivity.listAudioSelected and calls draged. A delete tap is only passed to
 * clickDelete, and the adapter does not remove the row itself.
 */
package com.ralretra.ringtonemaker.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.activities.AudioMultiplePickerActivity
import com.ralretra.ringtonemaker.databinding.RvItemMergeAudioBinding
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.utils.FileOperations
import com.ralretra.ringtonemaker.utils.ItemMoveCallback
import java.util.ArrayList
import java.util.Collections

class RvMergeAudioAdapter(
    val mStartDragListener: StartDragListener,
    val clickDelete: (audio: Media) -> Unit,
    val draged: () -> Unit
) : RecyclerView.Adapter<RvMergeAudioAdapter.MainViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {


    /**
     * This is the adapter's own list, so later changes to the list passed to setData have no
     * effect until setData is called again.
     */
    private val mData = ArrayList<Media>()

    fun setData(data: ArrayList<Media>) {
        mData.clear()
        mData.addAll(data)
        // The whole list is replaced with no diff, so every row is rebound.
        notifyDataSetChanged()
    }


    inner class MainViewHolder(val binding: RvItemMergeAudioBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = RvItemMergeAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val media = mData[position]


        holder.binding.tvDuration.text = FileOperations.convert(media.duration)
        holder.binding.tvName.text = media.name
        holder.binding.tvSize.text = media.size

        // Here the clip is only passed out to clickDelete, so the row stays until the caller
        // supplies a new list.
        holder.binding.ivDelete.setOnClickListener{
            clickDelete.invoke(media)
        }
        // The last row cannot start a drag.
        holder.binding.ivDrag.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN && holder.adapterPosition != mData.size -1) {
                mStartDragListener.requestDrag(holder)
            }
            // Returning true consumes every touch on the handle, so presses there never reach the
            // row.
            true
        }
    }

    /**
     * Swapping neighbours one step at a time shifts the rows in between. For example, moving 1 to
     * 3 swaps (1,2) and then (2,3): the item ends at 3, and the old items 2 and 3 move to 1 and 2.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mData, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // The shared selection list is rewritten in the new order, so other code reading it sees
        // the dragged order.
        AudioMultiplePickerActivity.listAudioSelected.clear()
        AudioMultiplePickerActivity.listAudioSelected.addAll(mData)
        draged()

    }

    /**
     * Picking up or dropping a row leaves its appearance unchanged.
     */
    override fun onRowSelected(myViewHolder: MainViewHolder) {
    }

    override fun onRowClear(myViewHolder: MainViewHolder) {

    }

    /**
     * Called from the handle's touch listener with the holder whose handle was pressed.
     */
    interface StartDragListener {
        fun requestDrag(viewHolder: RecyclerView.ViewHolder)

    }

}
