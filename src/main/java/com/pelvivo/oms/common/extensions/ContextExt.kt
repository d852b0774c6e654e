/*
 * Context shortcuts that resolve color and drawable resources through ContextCompat, which picks
 * the right call for the running Android version.
 */
package com.pelvivo.oms.common.extensions

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColorRes(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawableRes(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}


fun Context.loginPopUpAlert() {}
