/*
 * Styles a text view as a red, padded button whose click opens the red pack route and which pulses
 * once started. start's loop changes the view's scale, so the scope it is given must run on the
 * main thread.
 */
package com.mc.cpyr.mrhtq.ui.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.lib.frame.route.NavigationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip

/** The red pack entry: a red button that opens the red pack screen and, once started, pulses. */
class WeatherAwardView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        text = "抽红包"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#E53935"))
        // 12dp in pixels, e.g. 24 at density 2, applied on all four sides.
        val pad = context.dip(12)
        setPadding(pad, pad, pad, pad)
    }

    fun bind(owner: LifecycleOwner, manager: FragmentManager, activity: FragmentActivity) {
        setOnClickListener { NavigationUtil.open(activity, "/weather/redPack/fragment") }
    }

    fun start(scope: CoroutineScope) {
        scope.launch {
            var big = false
            // Flips between 110% and full size each second until the scope is cancelled; each
            // start call launches another loop.
            while (isActive) {
                delay(1000)
                big = !big
                scaleX = if (big) 1.1f else 1f
                scaleY = scaleX
            }
        }
    }
}
