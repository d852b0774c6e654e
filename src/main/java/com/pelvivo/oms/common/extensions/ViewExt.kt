package com.pelvivo.oms.common.extensions

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, so the view also gives up its space in the layout.
 */
fun View.hide() {
    visibility = View.GONE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/**
 * A full http(s) address is loaded as it is; anything else is taken as a path under the stored
 * base path.
 */
fun ImageView.loadImage(url: String, placeHolder: Boolean = true, errorImg: Boolean = true) {
    var request = Glide.with(this).load(if (url.isUrl()) url else url.appImagePath())
    if (placeHolder) request = request.placeholder(android.R.drawable.ic_menu_gallery)
    if (errorImg) request = request.error(android.R.drawable.ic_menu_report_image)
    request.into(this)
}

fun ImageView.loadResource(@DrawableRes drawableRes: Int) {
    setImageResource(drawableRes)
}
