package com.ralretra.ringtonemaker.tmpshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.activities.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ZzShotTmp {
    fun save(v: View, n: String) {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b)); File("/tmp/shots").mkdirs()
        File("/tmp/shots/$n.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test
    fun shots() {
        for (c in listOf(Activity_Editor::class.java, TextToRingtoneActivity::class.java)) {
            val a: Activity = Robolectric.buildActivity(c).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            save(a.window.decorView, c.simpleName)
        }
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ll = LinearLayout(a).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(0xFFF4F6FA.toInt()) }
        for (l in listOf(R.layout.rv_item_audio, R.layout.rv_ouput_item, R.layout.rv_item_merge_audio, R.layout.rv_item_multi_picker_audio,
                R.layout.rv_item_album, R.layout.rv_item_contact, R.layout.dialog_rename, R.layout.dialog_rate, R.layout.dialog_success, R.layout.dialog_delete_media)) {
            val v = a.layoutInflater.inflate(l, ll, false); ll.addView(v)
            (v.findViewById<android.widget.TextView?>(R.id.tv_name))?.text = "Song name.mp3"
            (v.findViewById<android.widget.TextView?>(R.id.tv_size))?.text = "1.2 MB"
            (v.findViewById<android.widget.TextView?>(R.id.tv_duration))?.text = "00:31"
        }
        a.setContentView(android.widget.ScrollView(a).apply { addView(ll) })
        shadowOf(Looper.getMainLooper()).idle()
        ll.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        ll.layout(0, 0, 720, ll.measuredHeight)
        save(ll, "rows")
    }
}
