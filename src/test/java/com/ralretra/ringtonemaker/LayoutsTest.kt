/*
 * Inflates every generated view-binding class by reflection against a test theme. A layout that
 * fails to inflate, or whose binding cannot find a view it expects, fails under that binding's
 * name. A second test inflates layouts used outside bindings and finds views by id, including an
 * ad view nested inside the language screen's native container.
 */
package com.ralretra.ringtonemaker

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralretra.ringtonemaker.databinding.ActivityLanguageBinding
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * Binding class names without the "Binding" suffix, separated by any whitespace; the loop adds
     * the package and suffix.
     */
    private val bindings = """ActivityAudioMultiplePicker ActivityAudioPicker ActivityAudioSaved
        ActivityChooseContact ActivityEditor ActivityFixOpenAds ActivityLanguage ActivityListAudio
        ActivityMain ActivityMergeAudio ActivityOutputFolder ActivitySettings ActivitySplash
        ActivityTextToRingtone ActivityViewAudio BannerBig BannerSmart DialogDeleteMedia DialogExitApp
        DialogLoading DialogPermission DialogRate DialogRename DialogSuccess FragmentBottomSheetExitDialog
        FragmentListAudio FragmentListFolder FragmentOutput NativeHome NativeIntro RcvLanguage RvItemAlbum
        RvItemAudio RvItemContact RvItemMergeAudio RvItemMultiPickerAudio RvOuputItem"""

    /**
     * The wrapper applies R.style.Theme_RingtoneMakerTest so theme attributes referenced by the
     * layouts resolve while they inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RingtoneMakerTest)
    )

    @Test
    fun everyBindingFindsItsViews() {
        for (name in bindings.trim().split(Regex("\\s+"))) {
            // Each generated binding has a static inflate(LayoutInflater), so a listed name with
            // no generated class throws ClassNotFoundException here.
            val inflate = Class.forName("com.ralretra.ringtonemaker.databinding.${name}Binding")
                .getMethod("inflate", LayoutInflater::class.java)
            try {
                inflate.invoke(null, inflater)
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever inflation threw; unwrapping it and tagging it with the
                // binding name makes the report point at the layout.
                throw AssertionError(name, e.targetException)
            }
        }
    }

    @Test
    fun viewsFoundByIdOutsideBindings() {
        val parent = FrameLayout(inflater.context)
        // Passing the parent with attachToRoot false resolves the root's layout params without
        // adding the row to the frame.
        assertNotNull(inflater.inflate(R.layout.rcv_language, parent, false).findViewById(R.id.language))
        // This layout only has to inflate without throwing.
        inflater.inflate(R.layout.dialog_loading, parent, false)
        val native = ActivityLanguageBinding.inflate(inflater).flNative.findViewById<FrameLayout>(R.id.native_ads)
        assertNotNull(native.findViewById(R.id.ad_view))
    }
}
