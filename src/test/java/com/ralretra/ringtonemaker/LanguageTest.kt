/*
 * Drives the language picker under Robolectric and checks both its save path and its refusal to
 * save when nothing is picked. The first test taps the row at adapter position 4 and saves. It
 * then checks the stored code "es", the cleared first-open flag, and that the MainActivity it
 * starts renders its strings in Spanish. The second test taps save without a pick and expects a
 * toast and no next screen. The texts helper flattens a view tree into the strings of its
 * TextViews for the rendering check.
 */
package com.ralretra.ringtonemaker

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralretra.ringtonemaker.activities.LanguageActivity
import com.ralretra.ringtonemaker.activities.MainActivity
import com.ralretra.ringtonemaker.utils.Common
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Walks the tree depth-first: a TextView or any subclass yields its own text, a ViewGroup joins
 * its children's results in child order, and any other view yields nothing.
 */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @Test
    fun savedLanguageIsStoredAndTheMainScreenShowsIt() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Runs posted main-thread work so the list rows exist before a holder is looked up by
        // position; a null holder would make the !! throw.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.rcvLanguage.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.binding.tvSave.performClick()

        assertEquals("es", Common.getLang(activity))
        assertFalse(Common.getFirstOpen(activity))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Builds a Spanish-locale context so the expected title comes from the same string
        // resource the app resolves, not from a hard-coded translation.
        val es = activity.createConfigurationContext(Configuration().apply { setLocale(Locale("es")) })
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), shown.contains(es.getString(R.string.text_to_ringtone)))
        // Also requiring the English title to be absent fails a screen that falls back to English
        // while showing the translation somewhere else.
        assertFalse(shown.contains("Text to ringtone"))
    }

    @Test
    fun saveWithNothingPickedToasts() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        activity.binding.tvSave.performClick()
        assertEquals(activity.getString(R.string.please_select_1_language), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
