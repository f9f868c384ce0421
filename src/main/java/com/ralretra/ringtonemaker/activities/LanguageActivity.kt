/*
 * Shows the language list and stores the user's choice. onCreate resets LanguageAdapter.selected,
 * loads the saved flag and key from Common, then builds the list, the Save handler and the back or
 * ad area. A tap only updates the pending fields key, pos, flag and name. Save persists all four
 * through Common, but only when LanguageAdapter.selected is non-negative, and then restarts
 * MainActivity with a cleared task. On first open the back arrow is hidden and a native ad is
 * shown; on later visits the arrow finishes the activity and the ad container is hidden.
 */
package com.ralretra.ringtonemaker.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.adapter.LanguageAdapter
import com.ralretra.ringtonemaker.ads.NativeLoadAds
import com.ralretra.ringtonemaker.databinding.ActivityLanguageBinding
import com.ralretra.ringtonemaker.model.Language
import com.ralretra.ringtonemaker.utils.Common
import com.ralretra.ringtonemaker.utils.gone
import com.ralretra.ringtonemaker.utils.invisible
import com.ralretra.ringtonemaker.utils.logEvent

class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    var adapter: LanguageAdapter? = null
    /**
     * Starts as the saved language key and follows each tap until Save writes it back.
     */
    lateinit var key: String
    /**
     * Placeholder flag until onCreate loads the saved one.
     */
    var flag = R.drawable.ic_united_states
    /**
     * Stays -1 until getLanguage reads the saved position.
     */
    var pos: Int = -1
    /**
     * Only a tap on a language sets this.
     */
    var name: String = ""

    companion object {
        /**
         * Companion field readable without an instance; getLanguage sets it to the saved key.
         */
        var languageKey = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent("language_screen")

        if (Common.getFirstOpen(this)) {
            binding.backArrow.invisible()
        }

        // The selection index lives in the adapter's companion and outlives this activity, so it
        // is reset to make the Save check start from no selection.
        LanguageAdapter.selected = -1
        flag = Common.getPreLanguageflag(this)
        // Must be read before getLanguage, which copies key into languageKey.
        key = Common.getLang(this).toString()
        getLanguage()
        changeLanguageDone()
        getBack()
    }

    private fun getBack() {
        if (Common.getFirstOpen(this)) {
            binding.backArrow.visibility = View.GONE
            NativeLoadAds.showNative(this, binding.flNative, "language")
        } else {
            binding.backArrow.visibility = View.VISIBLE
            binding.backArrow.setOnClickListener {
                finish()
            }
            binding.flNative.gone()
        }
    }

    private fun changeLanguageDone() {
        binding.tvSave.setOnClickListener {
            // Only a non-negative shared selection counts as a chosen language; otherwise a toast
            // asks for one.
            if (LanguageAdapter.selected >= 0) {
                Common.setLang(this, key)
                Common.setNameLanguage(this, name)
                Common.setPosition(this, pos)
                Common.setPreLanguageflag(this, flag)
                // Both branches open MainActivity; only the first run clears the first-open flag,
                // so later visits get the back arrow and no ad.
                if (Common.getFirstOpen(this)) {
                    Common.setFirstOpen(this, false)
                    startActivityClearTask(MainActivity::class.java)
                } else {
                    startActivityClearTask(MainActivity::class.java)
                }

            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_select_1_language), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun getLanguage() {
        languageKey = key
        // The saved position is passed to updatePosition below to mark the current language.
        pos = Common.getPosition(this)
        val langList = Common.getLanguageList(this)
        adapter = LanguageAdapter(object : LanguageAdapter.OnClickListener {
            override fun onClickListener(position: Int, language: Language) {
                // A tap only changes the pending fields and the highlighted row; nothing is
                // persisted until Save.
                pos = position
                key = language.key
                flag = language.img
                name = language.name
                adapter?.updatePosition(pos)
            }
        })
        adapter?.updateData(langList)
        adapter?.updatePosition(pos)
        binding.rcvLanguage.layoutManager =
            LinearLayoutManager(binding.rcvLanguage.context, LinearLayoutManager.VERTICAL, false)
        binding.rcvLanguage.adapter = adapter
    }
}
