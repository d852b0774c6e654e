/*
 * Lets a fragment navigate to a destination id through the safeNavigate extension on its
 * NavController.
 */
package com.pelvivo.oms.common.extensions

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.pelvivo.oms.common.utils.buildAnimOptions

fun Fragment.safeNavigateWithFragment(@IdRes direction: Int, bundle: Bundle? = null, @IdRes popupTo: Int? = null, inclusive: Boolean = false, options: NavOptions = buildAnimOptions(popupTo, inclusive)
) {

    // The arguments are reordered because safeNavigate takes popupTo and options before the
    // bundle; popupTo and inclusive matter only through the default options.
    findNavController().safeNavigate(direction,popupTo,inclusive,options,bundle)
}
