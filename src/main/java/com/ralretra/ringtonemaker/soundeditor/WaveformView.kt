/*
 * Renders an audio waveform at a zoom of 2^zoomLevel pixels per frame, with zoomLevel held between
 * -4 and 3, so one frame spans 1/16 to 8 pixels. Callers fill gains, start, end, playPos and
 * offset directly. framesToPixels and pixelsToFrames convert between frame and content-pixel
 * positions, and offset is subtracted to map content pixels into the view. Only zoom invalidates,
 * so after setting the public fields the caller must trigger a redraw itself. Touches are not
 * interpreted here: only their x coordinate goes to the registered WaveformListener.
 */
package com.ralretra.ringtonemaker.soundeditor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ralretra.ringtonemaker.R

/**
 * Draws one vertical line per pixel from the frame gains (0..1), the selection between start and
 * end and the play position. Positions are in frames; offset is the scroll in pixels.
 */
class WaveformView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val bgPaint = paint(R.color.editor_waveform_bg_color)
    private val selectionPaint = paint(R.color.editor_selected_rectangle_color)
    private val selectedPaint = paint(R.color.editor_wayform)
    private val unselectedPaint = paint(R.color.editor_mUnselectedline_color)
    private val playPaint = paint(R.color.white)
    private var mListener: WaveformListener? = null
    /**
     * Exponent for scale; zoom keeps it within -4..3.
     */
    private var zoomLevel = 0

    var gains = FloatArray(0)
    var start = 0
    var end = 0
    var playPos = 0
    var offset = 0

    private fun paint(color: Int) = Paint().apply { this.color = ContextCompat.getColor(context, color) }

    // Pixels per frame: each zoom step doubles or halves it.
    private val scale get() = Math.pow(2.0, zoomLevel.toDouble())

    fun setListener(l: WaveformListener) {
        mListener = l
    }

    /**
     * Truncates toward zero: at zoomLevel -1, 101 frames give 50 pixels.
     */
    fun framesToPixels(frames: Int) = (frames * scale).toInt()

    fun pixelsToFrames(px: Float) = (px / scale).toInt()

    /**
     * This is the largest scroll that still fills the view; it is 0 when the whole waveform fits
     * within width.
     */
    fun maxOffset() = (framesToPixels(gains.size) - width).coerceAtLeast(0)

    /**
     * Keeps the frame at the centre of the view in place.
     */
    fun zoom(step: Int) {
        // Works in doubles. With width 400, offset 100 and zoomLevel 0 the centre frame is 300;
        // one step in gives scale 2 and offset 300*2-200 = 400, then clamped.
        val centre = (offset + width / 2) / scale
        zoomLevel = (zoomLevel + step).coerceIn(-4, 3)
        // maxOffset already uses the new zoomLevel here, so the clamp matches the new content
        // width.
        offset = (centre * scale - width / 2).toInt().coerceIn(0, maxOffset())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val mid = h / 2
        val s = framesToPixels(start) - offset
        val e = framesToPixels(end) - offset
        canvas.drawRect(0f, 0f, width.toFloat(), h, bgPaint)
        canvas.drawRect(s.toFloat(), 0f, e.toFloat(), h, selectionPaint)
        for (x in 0 until width) {
            val frame = pixelsToFrames((x + offset).toFloat())
            // Stops once pixels pass the last frame, so the rest of the view stays background.
            if (frame >= gains.size) break
            // A gain of 1 reaches the top and bottom edges; each line is symmetric about mid.
            val g = gains[frame] * mid
            canvas.drawLine(x.toFloat(), mid - g, x.toFloat(), mid + g, if (x in s until e) selectedPaint else unselectedPaint)
        }
        // Drawn last so the play line sits above both the selection and the waveform.
        val p = (framesToPixels(playPos) - offset).toFloat()
        canvas.drawLine(p, 0f, p, h, playPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mListener?.waveformTouchStart(event.x)
            MotionEvent.ACTION_MOVE -> mListener?.waveformTouchMove(event.x)
            MotionEvent.ACTION_UP -> mListener?.waveformTouchEnd()
        }
        // Returning true claims the gesture, so MOVE and UP follow the DOWN. Other actions are
        // consumed without reaching the listener, and with no listener set every touch is consumed
        // silently.
        return true
    }

    interface WaveformListener {
        fun waveformTouchStart(x: Float)
        fun waveformTouchMove(x: Float)
        fun waveformTouchEnd()
    }
}
