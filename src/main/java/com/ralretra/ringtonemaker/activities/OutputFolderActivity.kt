/*
 * Lists saved outputs in three tabs over a ViewPager2 whose pages come from OutputVpAdapter. Once
 * attached, TabLayoutMediator labels each tab with the title at its position and keeps tabs and
 * pages in step.
 */
package com.ralretra.ringtonemaker.activities

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.adapter.OutputVpAdapter
import com.ralretra.ringtonemaker.ads.BannerSmallAds
import com.ralretra.ringtonemaker.databinding.ActivityOutputFolderBinding
import com.ralretra.ringtonemaker.utils.logEvent

class OutputFolderActivity : BaseActivity() {
    private lateinit var binding: ActivityOutputFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BannerSmallAds.loadBannerAds(this, "output_folder")
        logEvent("output_folder_screen")

        // The back icon acts like the system back button.
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Tab order matches OutputFragment's positions: cutter, text to ringtone, merge.
        val titles = arrayOf(R.string.audio_cutter, R.string.text_to_ringtone, R.string.merge_audio)
        binding.pager.adapter = OutputVpAdapter(this)
        // attach() needs the adapter to be set first, which is why the adapter is assigned on the
        // line above; titles[position] gives each tab its text.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()
    }
}
