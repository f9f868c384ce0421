/*
 * Shows saved output audio records as a RecyclerView list and offers actions on each row. Each
 * bound row shows the name, duration and on-disk size, passes a whole-row tap to the supplied
 * callback, and opens a popup menu that leads to a delete dialog, a rename dialog or the editor
 * screen. Delete and rename write through OutputDatabase on an IO coroutine. No method here calls
 * submitList, so the shown rows change only when new data is submitted from outside.
 */
package com.ralretra.ringtonemaker.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.activities.Activity_Editor
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import com.ralretra.ringtonemaker.databinding.DialogDeleteMediaBinding
import com.ralretra.ringtonemaker.databinding.DialogRenameBinding
import com.ralretra.ringtonemaker.databinding.RvOuputItemBinding
import com.ralretra.ringtonemaker.utils.formatDuration
import com.ralretra.ringtonemaker.utils.getFolderSizeLabel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity hosts the popup menu, dialogs and toasts, and launches the editor. clickAction
 * receives the row's record when the whole row is tapped.
 */
class RvOutputAdapter(
    val activity: Activity,
    val clickAction: (DbMedia) -> Unit
) : ListAdapter<DbMedia, RvOutputAdapter.MainViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = RvOuputItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvName.text = item.name
        // The stored duration is multiplied by 1000 before formatting, so a duration of 30 is
        // passed as 30000.
        binding.tvDuration.text = formatDuration(item.duration.toLong() * 1000)
        // The size is read from the file at item.path on every bind, not taken from the record.
        binding.tvSize.text = getFolderSizeLabel(File(item.path))
        // These listeners capture the item from this bind. When a recycled holder is bound again
        // they are replaced, so taps always act on the row's current record.
        binding.root.setOnClickListener {
            clickAction(item)
        }
        binding.ivMenu.setOnClickListener {
            showPopupMenu(activity, item, holder.binding.ivMenu)
        }
    }

    inner class MainViewHolder(val binding: RvOuputItemBinding) : RecyclerView.ViewHolder(binding.root)


    private class DiffCallback : DiffUtil.ItemCallback<DbMedia>() {
        /**
         * The id says whether two records are the same row across list updates, so DiffUtil can
         * animate moves instead of rebuilding rows.
         */
        override fun areItemsTheSame(oldItem: DbMedia, newItem: DbMedia): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses DbMedia's own equality to decide whether an unchanged row needs to be redrawn.
         */
        override fun areContentsTheSame(oldItem: DbMedia, newItem: DbMedia): Boolean {
            return oldItem == newItem
        }
    }


    private fun showPopupMenu(activity: Activity, media: DbMedia, view: View) {
        val popupMenu = PopupMenu(activity, view)
        popupMenu.inflate(R.menu.popup_media)
        // Menu icons are forced visible only on versions above Q. On Q and below the menu shows
        // its default look.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true)
        }
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.popup_delete -> {
                    showDialogDelete(activity, media)
                }

                R.id.popup_rename -> {
                    showDialogRename(activity, media)
                }

                R.id.popup_edit -> {
                    val intent = Intent(activity, Activity_Editor::class.java)
                    intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_path, media.path)
                    intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_title, media.name)
                    activity.startActivity(intent)
                }
            }
            // Returning false reports the click as not consumed for every choice.
            false
        }
        popupMenu.show()
    }

    private fun showDialogDelete(activity: Activity, media: DbMedia) {
        val binding = DialogDeleteMediaBinding.inflate(activity.layoutInflater)
        var dialog = AlertDialog.Builder(activity).create()
        dialog.setView(binding.root)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvDelete.setOnClickListener {
            // The dialog closes at once. The file is then deleted and the record removed on an IO
            // coroutine, and the result of File.delete is not checked.
            dialog.dismiss()
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                File(media.path).delete()
                OutputDatabase.getInstance().deleteMedia(media)
            }
        }

        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogRename(activity: Activity, item: DbMedia) {
        val binding = DialogRenameBinding.inflate(activity.layoutInflater)
        var dialog = AlertDialog.Builder(activity).create()
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.edFileName.setText(item.name)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvSave.setOnClickListener {
            // Empty text shows a toast and leaves the dialog open so the user can correct it.
            if (binding.edFileName.text.isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.please_enter_file_name),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                dialog.dismiss()
                // The new name is written onto the existing record object, which is then saved
                // through performInsertOrUpdateAudio off the main thread.
                item.name = binding.edFileName.text.toString()
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    OutputDatabase.getInstance().performInsertOrUpdateAudio(item)
                }
            }

        }

        dialog.show()
    }


}
