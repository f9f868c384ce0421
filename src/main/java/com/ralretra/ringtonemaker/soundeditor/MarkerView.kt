/*
 * A focusable marker view that draws one 26dp marker icon and passes touch, focus, draw and D-pad
 * key events to a single MarkerListener, which does the actual moving. Touch events report the
 * pointer's raw screen X. Held left or right keys report a step count that grows with the number
 * of key-down events since the last key-up. The listener must be set with setListener before any
 * touch reaches the view. While no listener is set, key events fall back to the default handling.
 */
package com.ralretra.ringtonemaker.soundeditor

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout

import com.ralretra.ringtonemaker.R

class MarkerView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    internal var TAG: String = "MarkerView"
    /**
     * Counts key-down events since the last key-up; onKeyDown derives the step size from it and
     * onKeyUp resets it to zero.
     */
    private var mVelocity: Int = 0
    private var mListener: MarkerListener? = null

    /**
     * Converts density-independent pixels to whole pixels, dropping any fraction; at density 2.0,
     * 26dp gives 52px.
     */
    private fun dpToPx(r: Resources, dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
    }

    init {
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.MarkerView)
        val startAttr = typedArray.getInt(R.styleable.MarkerView_setRotation, 0)

        val res = this.resources
        val marker = ImageView(context)
        // A setRotation attribute of exactly 180 picks the alternate marker drawable; any other
        // value, or none, keeps the default one.
        if (startAttr == 180) {
            marker.setImageResource(R.drawable.ic_marker_s2)
        } else {
            marker.setImageResource(R.drawable.ic_marker_s)
        }
        val w = dpToPx(res, 26)
        val h = dpToPx(res, 26)

        val lp = RelativeLayout.LayoutParams(w, h)
        marker.layoutParams = lp
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        addView(marker)
        // Focus is what lets the view receive the D-pad events handled in onKeyDown.
        isFocusable = true

        mVelocity = 0
        mListener = null
        typedArray.recycle()
    }

    fun setListener(l: MarkerListener) {
        mListener = l
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                requestFocus()
                mListener!!.markerTouchStart(this, event.rawX)
            }
            MotionEvent.ACTION_UP -> mListener!!.markerTouchEnd(this)
            MotionEvent.ACTION_MOVE -> mListener!!.markerTouchMove(this, event.rawX)
        }

        // Returning true for every action consumes the gesture, so the later MOVE and UP events
        // are delivered here too.
        return true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) {
            if (mListener != null) {
                mListener!!.markerFocus(this)
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mListener != null) {
            mListener!!.markerDraw()
        }
    }

    /**
     * The count rises on every key-down, handled or not, and integer division halves it before the
     * square root: counts 1 and 2 give one step, 6 gives sqrt(4) = 2, 16 gives sqrt(9) = 3. Only
     * D-pad left, right and centre are consumed; other keys, or any key while no listener is set,
     * go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Step size grows the longer the key is held down
        mVelocity++
        val numSteps = Math.sqrt((1 + mVelocity / 2).toDouble()).toInt()
        if (mListener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mListener!!.markerLeft(this, numSteps)
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                mListener!!.markerRight(this, numSteps)
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                mListener!!.markerEnter(this)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Releasing any key resets the count, so the next press starts again at one step.
        mVelocity = 0
        if (mListener != null) {
            mListener!!.markerKeyUp()
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Callbacks through which the owner moves and redraws the marker; markerLeft and markerRight
     * receive the step count from onKeyDown as their velocity.
     */
    interface MarkerListener {
        fun markerDraw()
        fun markerTouchStart(marker: MarkerView, pos: Float)
        fun markerTouchMove(marker: MarkerView, pos: Float)
        fun markerTouchEnd(marker: MarkerView)
        fun markerFocus(marker: MarkerView)

        fun markerLeft(marker: MarkerView, velocity: Int)
        fun markerRight(marker: MarkerView, velocity: Int)
        fun markerEnter(marker: MarkerView)
        fun markerKeyUp()
    }

}
