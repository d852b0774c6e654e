/*
 * Base for preference stores. Its typed get and put extensions on SharedPreferences pass String
 * values through the injected SecurityGuards, encrypting on write and decrypting on read, while
 * primitives are stored as they are. Subclasses use these protected helpers and must implement
 * clear().
 */
package com.lanrador.lanrador.data.sharedprefs

import android.annotation.SuppressLint
import android.content.SharedPreferences

abstract class BaseSharedPreferences(private val securityGuards: SecurityGuards) {


    fun getUUID(): String? {
        return securityGuards.getUUID()
    }


    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    protected fun <T> SharedPreferences.get(key: String, clazz: Class<T>): T? {
        return when (clazz) {
            // A missing key reads as an empty string, which is handed to the decryptor; the
            // numeric defaults are -1 and the Boolean default is false.
            String::class.java -> securityGuards.getStringDecrypted(getString(key, "")) as T
            Boolean::class.javaPrimitiveType -> getBoolean(key, false) as T
            Float::class.javaPrimitiveType -> getFloat(key, -1f) as T
            // Doubles are kept as Float, so a round trip keeps only Float precision.
            Double::class.javaPrimitiveType -> getFloat(key, -1f).toDouble() as T
            Int::class.javaPrimitiveType -> getInt(key, -1) as T
            Long::class.javaPrimitiveType -> getLong(key, -1) as T
            else -> null
        }
    }

    @SuppressLint("CommitPrefEdits")
    protected fun <T> SharedPreferences.put(key: String, data: T) {

        edit().apply {
            // A type not listed writes nothing, though apply() still runs.
            when (data) {
                is String -> putString(key, securityGuards.encryptedValue(data))
                is Boolean -> putBoolean(key, data)
                is Float -> putFloat(key, data)
                is Double -> putFloat(key, data.toFloat())
                is Int -> putInt(key, data)
                is Long -> putLong(key, data)
            }
            apply()
        }
    }


    abstract fun clear()


}
