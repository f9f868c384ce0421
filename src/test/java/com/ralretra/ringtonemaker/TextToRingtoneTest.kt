/*
 * Drives the text-to-ringtone screen under Robolectric. The test starts the shadow TextToSpeech
 * engine by hand, then checks the empty-text toast, speaking the entered text, a failed save and a
 * successful one. The successful save must start the saved-audio screen with an id whose database
 * row holds the synthesized file, the chosen name and type 2.
 */
package com.ralretra.ringtonemaker

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import com.ralretra.ringtonemaker.activities.AudioSavedActivity
import com.ralretra.ringtonemaker.activities.TextToRingtoneActivity
import com.ralretra.ringtonemaker.database.DbMedia
import com.ralretra.ringtonemaker.database.OutputDatabase
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextToRingtoneTest {
    /**
     * Runs after each test and drops the OutputDatabase singleton that the save wrote through.
     */
    @After
    fun closeDatabase() = OutputDatabase.deleteInstance()

    @Test
    fun speaksAndSynthesizesTheTextIntoASavedRow() {
        val activity = Robolectric.buildActivity(TextToRingtoneActivity::class.java).setup().get()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow engine does not report init by itself, so the test fires the listener with
        // SUCCESS before any click.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // With the text field still empty, convert is expected to show only the
        // please-enter-content toast.
        activity.findViewById<View>(R.id.ln_convert).performClick()
        assertEquals(activity.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.ed_ringtone).setText("Good morning")
        activity.findViewById<View>(R.id.ln_play).performClick()
        assertEquals("Good morning", tts.lastSpokenText)
        // Convert opens the naming dialog, then the name Morning is typed and save pressed; it is
        // called twice, so each call looks up the latest dialog.
        fun save() {
            activity.findViewById<View>(R.id.ln_convert).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.ed_file_name).setText("Morning")
            dialog.findViewById<View>(R.id.tv_save).performClick()
        }
        // A failed synthesis closes the saving dialog and says so.
        tts.simulateSynthesizeToFileResult(TextToSpeech.ERROR_OUTPUT)
        // The ERROR_OUTPUT result is set first, so the synthesis that this save starts reports
        // failure.
        save()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast())

        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        save()
        // The test expects the shadow to have written the spoken text into the file the activity
        // asked for.
        val file = tts.lastSynthesizeToFile
        assertEquals("Good morning", file.readText().trim())
        // Completion is signalled by hand, with the text as the utterance id; the next screen is
        // then awaited until a started activity is recorded.
        tts.utteranceProgressListener.onDone("Good morning")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val saved = shadowOf(activity).nextStartedActivity
        assertEquals(AudioSavedActivity::class.java.name, saved.component!!.className)
        var row: DbMedia? = null
        // The lookup runs on its own thread and join waits for it, so row is set before the
        // asserts; a missing id extra reads as 0.
        thread { row = OutputDatabase.getInstance().getAudio(saved.getLongExtra("id", 0)) }.join()
        assertEquals(listOf(file.path, "Morning", 2), listOf(row!!.path, row!!.name, row!!.type))
    }
}
