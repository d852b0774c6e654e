/*
 * Contract for the helper that preference stores rely on: it encrypts and decrypts strings, holds
 * secure key values, supplies a UUID and reports failures.
 */
package com.lanrador.lanrador.data.sharedprefs

interface SecurityGuards {


    fun onErrorCallback(callback: ErrorCallback)

    fun setSecureKey(key: String, value: String): Boolean

    fun getSecureKey(key: String): String?

    fun encryptedValue(value: String?): String?

    fun getStringDecrypted(encryptedString: String?): String?

    fun getUUID(): String?

    fun reset()

    interface ErrorCallback {
        fun onEncryptionError(msg: String?)
    }


}
