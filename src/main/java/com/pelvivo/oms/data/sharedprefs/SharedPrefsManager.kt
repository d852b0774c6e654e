/*
 * Keeps app settings as key-value pairs in an encrypted SharedPreferences file, opened once when
 * the singleton is first touched. The init block builds a 256-bit AES-GCM master key in the
 * Android keystore and opens the file with AES256-SIV key encryption and AES256-GCM value
 * encryption. Typed getters and setters wrap that file and return fixed defaults for absent keys,
 * while put and get store whole objects as Gson JSON strings. AppController.appContext must be set
 * before first access, or init throws.
 */
package com.pelvivo.oms.data.sharedprefs

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.GsonBuilder
import com.pelvivo.oms.ui.app.AppController

object SharedPrefsManager {

    const val PREFS_NAME = "AppPreferences"
    /**
     * Assigned only in init, and every accessor dereferences it with !!.
     */
    var prefs: SharedPreferences? = null
        private set

    init {
        val spec = KeyGenParameterSpec
            .Builder(
                MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        val mainKey = MasterKey
            .Builder(AppController.appContext!!)
            .setKeyGenParameterSpec(spec)
            .build()

        if (prefs == null) {
            prefs = EncryptedSharedPreferences.create(
                AppController.appContext!!,
                PREFS_NAME,
                mainKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

        }
    }
    fun setInt(key: String?, value: Int) {
        // Writes use apply(), so they reach disk asynchronously, but reads see the new value at
        // once.
        prefs!!.edit().putInt(key, value).apply()
    }

    fun getInt(key: String?): Int {
        // An absent key and a stored -1 both return -1.
        return prefs!!.getInt(key, -1)
    }

    fun getFloat(key: String?): Float {
            return prefs!!.getFloat(key, -1f)
    }

    fun setStr(key: String?, value: String?) {
        prefs!!.edit().putString(key, value).apply()
    }

    fun getStr(key: String?): String? {
        // An absent key returns the empty string, not null.
        return prefs!!.getString(key, "")
    }

    fun getStr(key: String, defaultValue: String): String? {
        return prefs!!.getString(key, defaultValue)
    }

    fun setBool(key: String?, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }
    fun setLong(key: String?, value: Long) {
        prefs!!.edit().putLong(key, value).apply()
    }

    fun setFloat(key: String?, value: Float) {
        prefs!!.edit().putFloat(key, value).apply()
    }
    fun getLong(key: String?): Long {
        return prefs!!.getLong(key, -1)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return prefs!!.getLong(key, defaultValue)
    }

    fun getBool(key: String?): Boolean {
        return prefs!!.getBoolean(key, false)
    }

    fun getBool(key: String?, defaultValue: Boolean): Boolean {
        return prefs!!.getBoolean(key, defaultValue)
    }

    fun clearAll() {
        try {
            // The device token survives clearing the preferences.
            val deviceToken = SharedPrefsManager.getStr("device_token")
            Log.d("pref>", "cleared")
            // The clear and the rewrite of device_token are two separate edits, so a missing token
            // is written back as the empty string.
            prefs!!.edit().apply { clear()}.apply()
            SharedPrefsManager.setStr("device_token", deviceToken)
        }catch (e:Exception){

        }
    }


    fun <T> put(obj: T, key: String) {
        //Convert object to JSON String.
        val gson = GsonBuilder().create()
        // Gson serializes obj by reflection, so a null obj is stored as the string "null".
        val inString = gson.toJson(obj)
        //Save that String in SharedPreferences
        prefs!!.edit().putString(key, inString).apply()
    }

    inline fun <reified T> get(key: String): T {
        //We read JSON String which was saved.
        val value = prefs!!.getString(key, null)
        //We convert this JSON String to model object.

        val gson = GsonBuilder().create()
        // Because T is reified, its class is known here, but its type arguments are erased, so a
        // List<Foo> comes back with Gson's default element types.
        return gson.fromJson(value, T::class.java)
    }

}
