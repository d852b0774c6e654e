/*
 * Turns each edit into one onTextChange call whose flag is true once the text has at least
 * textLength characters; with textLength 4, "abc" gives false and "abcd" gives true.
 */
package com.pelvivo.oms.ui.common

import android.text.Editable
import android.text.TextWatcher

abstract class TextChangeListener(private val textLength: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        onTextChange(s!!.length >= textLength)
    }

    abstract fun onTextChange(isEnable: Boolean)
}
