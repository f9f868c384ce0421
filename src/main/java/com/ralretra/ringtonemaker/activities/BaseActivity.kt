/*
 * Base activity offering two launch helpers: a forward move with a fade animation, and a launch
 * that replaces the whole task.
 */
package com.ralretra.ringtonemaker.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ralretra.ringtonemaker.R

open class BaseActivity : AppCompatActivity() {

    fun goActivity(target : Class<*>) {
        startActivity(Intent(this, target))
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    fun startActivityClearTask(target: Class<*>) {
        val intent = Intent(this, target)
        // Together these flags discard the earlier screens, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

}
