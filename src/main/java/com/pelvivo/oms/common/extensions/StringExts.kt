/*
 * Validation and formatting helpers for strings such as emails, mobile numbers, passwords and
 * image paths.
 */
package com.pelvivo.oms.common.extensions

import androidx.core.util.PatternsCompat
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import java.util.Locale
import java.util.regex.Pattern

fun String.append(target: String): String {
    return StringBuilder(this).append(target).toString()
}

/**
 * Whitespace-only text counts as empty, so "  " gives true.
 */
fun String?.checkIsEmpty(): Boolean =
    this.isNullOrEmpty() || this.isBlank()

/**
 * Null, blank or pattern-failing input gives false.
 */
fun String?.isValidEmail(): Boolean =
    !this.checkIsEmpty()
            && this != null
            && PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Only the length is checked, so any 10 characters pass, including letters.
 */
fun String?.isValidMobileNumber(): Boolean =
    if (this != null) {
        this.isMinLengthOfMobile()
    } else {
        false
    }

fun String?.isRequiredField(): Boolean =
    if (!this.isNullOrEmpty() && this.length > 0 && !this.isBlank()) {
        true
    } else {
        false
    }

private fun String.isMinLengthOfOTP(): Boolean =
    if (this.checkIsEmpty()) {
        this.length != 4
    } else {
        false
    }

private fun String.isMinLengthOfMobile(): Boolean = length == 10

/**
 * If the receiver is null, the result is false because confirmPassword is non-null.
 */
fun String?.doesNewConfirmPasswordMatch(confirmPassword: String) =
    this.equals(confirmPassword, ignoreCase = false)

/**
 * The match is case-insensitive and can occur anywhere, so "docs/HTTP" returns true.
 */
fun String.isUrl() =
    this.lowercase(Locale.getDefault()).contains("http") || this.lowercase(Locale.getDefault())
        .contains("https")

/**
 * Needs at least 8 non-whitespace characters with a digit, a lowercase letter, an uppercase letter
 * and one of @#$%^&+=.
 */
fun String.isValidPassword() =
    Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}$").matcher(this)
        .matches()

/**
 * If "base_path" is unset, the string is returned unchanged.
 */
fun String.appImagePath() = (SharedPrefsManager.getStr("base_path") ?: "") + this
