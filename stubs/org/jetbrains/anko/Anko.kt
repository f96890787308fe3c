// Stand-in for the Anko helpers the app calls (Anko is not served for this build): dip and textColor.
@file:JvmName("AnkoKt")

package org.jetbrains.anko

import android.content.Context
import android.widget.TextView

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
