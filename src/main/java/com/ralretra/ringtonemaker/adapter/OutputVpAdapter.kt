/*
 * Feeds a ViewPager2 three pages, each a new OutputFragment. The fragment receives its page index,
 * 0 to 2, through its arguments under OutputFragment.ARG_POSITION.
 */
package com.ralretra.ringtonemaker.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralretra.ringtonemaker.fragment.OutputFragment

class OutputVpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = OutputFragment()
        val bundle = Bundle()
        bundle.putInt(OutputFragment.ARG_POSITION, position)
        fragment.arguments = bundle
        return fragment
    }
}
