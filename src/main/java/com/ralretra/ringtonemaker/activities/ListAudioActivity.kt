/*
 * Lists audio items handed over through the companion fields name and list, which callers set
 * before starting the activity. onCreate reads both fields once. Tapping an item opens
 * Activity_Editor with that item's path and name as extras.
 */
package com.ralretra.ringtonemaker.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.adapter.RvAudioAdapter
import com.ralretra.ringtonemaker.databinding.ActivityListAudioBinding
import com.ralretra.ringtonemaker.model.Media

class ListAudioActivity : BaseActivity() {
    private lateinit var binding: ActivityListAudioBinding
    private var mAudioAdapter: RvAudioAdapter? = null

    companion object {
        /**
         * Shown as the screen title; read only in onCreate.
         */
        var name: String? = null
        /**
         * Submitted to the adapter once in onCreate, so later changes appear only when the
         * activity is created again.
         */
        var list: List<Media>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = name
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Each tap starts a new editor screen and leaves this list on the back stack.
        mAudioAdapter = RvAudioAdapter {
            val intent = Intent(this@ListAudioActivity, Activity_Editor::class.java)
            intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_path, it.path)
            intent.putExtra(Activity_Editor.KEY_SOUND_COLUMN_title, it.name)
            startActivity(intent)
        }
        binding.rvAudios.layoutManager =
            LinearLayoutManager(this@ListAudioActivity, RecyclerView.VERTICAL, false)
        binding.rvAudios.setHasFixedSize(true)
        binding.rvAudios.adapter = mAudioAdapter
        mAudioAdapter?.submitList(list)
    }
}
