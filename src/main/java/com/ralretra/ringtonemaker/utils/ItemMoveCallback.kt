/*
 * Plugs the merge list into ItemTouchHelper so that rows move only vertically, swiping is off and
 * a drag must be started explicitly. While the helper moves a row, onMove passes both adapter
 * positions to the contract's onRowMoved. When a drag starts, onRowSelected receives the row, and
 * clearView hands it to onRowClear once the helper lets go. Rows that are not
 * RvMergeAudioAdapter.MainViewHolder still move but get neither of the last two calls.
 */
package com.ralretra.ringtonemaker.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.adapter.RvMergeAudioAdapter

/**
 * Drags rows up and down; a drag starts only from the row's handle (startDrag), not by long press.
 */
class ItemMoveCallback(private val mAdapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe directions are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        mAdapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells the helper the move was applied, so the drag continues from the new
        // position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The holder is null when the state returns to idle; clearView handles that end instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is RvMergeAudioAdapter.MainViewHolder) {
            mAdapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base call runs first and resets the translation and elevation the drag applied,
        // before the adapter restyles the row.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is RvMergeAudioAdapter.MainViewHolder) {
            mAdapter.onRowClear(viewHolder)
        }
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: RvMergeAudioAdapter.MainViewHolder)
        fun onRowClear(myViewHolder: RvMergeAudioAdapter.MainViewHolder)
    }
}
