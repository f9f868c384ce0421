/*
 * Lets the user pick several audio files from two tabs, an All list and a Folders view, which both
 * edit the companion list listAudioSelected. When either tab reports a change, the activity
 * refreshes the other tab and the count label, keeping both views and the counter consistent. A
 * search field, opened by the search icon, filters only the All tab and is closed by back or by
 * moving to Folders. Next opens MergeAudioActivity once at least one file is selected.
 */
package com.ralretra.ringtonemaker.activities

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.ralretra.ringtonemaker.adapter.ViewPagerAdapter
import com.ralretra.ringtonemaker.databinding.ActivityAudioMultiplePickerBinding
import com.ralretra.ringtonemaker.fragment.ListAudioFragment
import com.ralretra.ringtonemaker.fragment.ListFolderFragment
import com.ralretra.ringtonemaker.model.Media
import com.ralretra.ringtonemaker.utils.gone
import com.ralretra.ringtonemaker.utils.visible
import com.google.android.material.tabs.TabLayoutMediator

class AudioMultiplePickerActivity : BaseActivity() {

    companion object {
        /**
         * Held in the companion, the selection outlives this activity instance and is reachable
         * from other classes without passing it through an Intent.
         */
        val listAudioSelected = arrayListOf<Media>()
    }

    lateinit var binding: ActivityAudioMultiplePickerBinding

    private var listAudioFragment : ListAudioFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioMultiplePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A fresh start empties it; a recreation, such as a rotation, keeps the current selection.
        if (savedInstanceState == null) listAudioSelected.clear()

        binding.ivBack.setOnClickListener { onBackPressed() }

        val viewPagerAdapter = ViewPagerAdapter(this)

        listAudioFragment = ListAudioFragment()
        val listFolderFragment = ListFolderFragment()

        // The adding order fixes the page positions: 0 is the audio list and 1 the folders, which
        // onPageSelected and the tab titles rely on.
        listAudioFragment?.let { viewPagerAdapter.addFragment(it) }
        viewPagerAdapter.addFragment(listFolderFragment)

        listAudioFragment?.setOnEventListener(object : ListAudioFragment.OnEventListener {
            override fun onComplete() {
                listFolderFragment.updateUi()
                // Three picked files, for example, show as "3 Selected".
                binding.tvCount.text = "${listAudioSelected.size} Selected"
            }
        })

        listFolderFragment.setOnEventListener(object : ListFolderFragment.OnEventListener {
            override fun onComplete() {
                listAudioFragment?.updateUi()
                binding.tvCount.text = "${listAudioSelected.size} Selected"
            }

        })

        binding.pager.adapter = viewPagerAdapter
        // With two pages this keeps both fragments created, so the tab that is off screen can
        // still be refreshed.
        binding.pager.offscreenPageLimit = 2
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    binding.edSearch.gone()
                    // Clearing the text triggers onTextChanged with an empty query, which resets
                    // the audio list filter.
                    binding.edSearch.setText("")
                    hideKeyboard(binding.edSearch)
                }
                super.onPageSelected(position)
            }

        })

        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ ->
        }.attach()

        // Titles are set after attach because the tabs exist only once the mediator has populated
        // the layout.
        binding.tabLayout.getTabAt(0)?.text = "All"
        binding.tabLayout.getTabAt(1)?.text = "Folders"

        binding.ivSearch.setOnClickListener {
            binding.edSearch.visible()
            // Focus comes first, since showSoftInput acts on the focused view.
            binding.edSearch.requestFocus()
            showKeyboard(binding.edSearch)
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listAudioFragment?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.tvNext.setOnClickListener {
            if (listAudioSelected.isEmpty()) {
                Toast.makeText(this, "Please select at least 1 audio file", Toast.LENGTH_SHORT).show()
            } else {
                goActivity(MergeAudioActivity::class.java)
            }
        }

    }

    /**
     * Resyncs the list and counter when this screen comes back, for example on return from
     * MergeAudioActivity.
     */
    override fun onResume() {
        super.onResume()
        listAudioFragment?.updateUi()
        binding.tvCount.text = "${listAudioSelected.size} Selected"
    }

    override fun onBackPressed() {
        // Back first closes an open search; only a second press leaves the screen.
        if (binding.edSearch.visibility == View.VISIBLE) {
            binding.edSearch.gone()
            binding.edSearch.setText("")
            hideKeyboard(binding.edSearch)
        } else {
            super.onBackPressed()
        }
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showKeyboard(view: View) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

}
