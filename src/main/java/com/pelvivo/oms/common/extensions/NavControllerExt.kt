/*
 * NavController helpers. safeNavigate navigates by id or by NavDirections, with options built by
 * default from popupTo and inclusive, and popBackStackAllInstances pops a destination repeatedly.
 */
package com.pelvivo.oms.common.extensions

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import com.pelvivo.oms.common.utils.buildAnimOptions

fun NavController.safeNavigate(
    @IdRes direction: Int,
    @IdRes popupTo: Int? = null,
    inclusive: Boolean = false,
    options: NavOptions = buildAnimOptions(popupTo, inclusive),
    bundle: Bundle? = null
) {

    navigate(direction, bundle, options)

}



fun NavController.popBackStackAllInstances(
    destination: Int, inclusive: Boolean
): Boolean {
    // Loops until popBackStack reports that nothing was popped, which removes every matching
    // entry, so the result returned is always false.
    var popped: Boolean
    do {
        popped = this.popBackStack(destination, inclusive)
    } while (popped)
    return popped
}

fun NavController.safeNavigate(
    navDirections: NavDirections,
    @IdRes popupTo: Int? = null,
    inclusive: Boolean = false,
    options: NavOptions = buildAnimOptions(popupTo, inclusive),
    bundle: Bundle? = null

) {

    // The destination arguments come from navDirections.
    navigate(navDirections, options)
}
