package com.ralretra.ringtonemaker.tmpshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.ralretra.ringtonemaker.activities.*
import com.ralretra.ringtonemaker.utils.Common
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ZzShotTmp {
    @Test
    fun shots() {
        Common.setFirstOpen(RuntimeEnvironment.getApplication(), false)
        val list = listOf(MainActivity::class.java, AudioPickerActivity::class.java, Activity_Editor::class.java,
            TextToRingtoneActivity::class.java, AudioMultiplePickerActivity::class.java, MergeAudioActivity::class.java,
            OutputFolderActivity::class.java, AudioSavedActivity::class.java, SettingsActivity::class.java, LanguageActivity::class.java,
            ChooseContactActivity::class.java, ViewAudioActivity::class.java, SplashActivity::class.java)
        for (c in list) {
            try {
                val a: Activity = Robolectric.buildActivity(c).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                val root = a.window.decorView
                val b = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(b))
                File("/tmp/shots").mkdirs()
                File("/tmp/shots/${c.simpleName}.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: Throwable) { println("SHOT FAIL $c $e") }
        }
    }
}
