package com.pelvivo.oms.common.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.IdRes
import androidx.navigation.NavOptions

/**
 * Pops up to popupTo first when it is given; without it the options change nothing.
 */
fun buildAnimOptions(@IdRes popupTo: Int? = null, inclusive: Boolean = false): NavOptions =
    NavOptions.Builder().apply {
        popupTo?.let { setPopUpTo(it, inclusive) }
    }.build()

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
