/*
 * Emptiness checks and text reads for EditText and AppCompatEditText that trim surrounding
 * whitespace, so input of only spaces counts as empty.
 */
package com.pelvivo.oms.common.extensions

import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.isEmpty(): Boolean {
    return this.text.toString().trim().isEmpty()
}

fun EditText.isEmpty(): Boolean {
    return this.text.toString().trim().isEmpty()
}

fun AppCompatEditText.Text(): String {
    return this.text.toString().trim()
}

fun EditText.Text(): String {
    return this.text.toString().trim()
}
