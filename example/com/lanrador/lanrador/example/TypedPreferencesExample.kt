// Example of the typed-preferences library part, doing its caller's part: a small subclass of
// BaseSharedPreferences over the application's SharedPreferences, handed SecurityGuards that encrypt
// strings with AES-GCM. Run under Robolectric by `mvn -q clean test-compile exec:exec@example`.
package com.lanrador.lanrador.example

import android.content.Context
import android.content.SharedPreferences
import com.lanrador.lanrador.data.sharedprefs.BaseSharedPreferences
import com.lanrador.lanrador.data.sharedprefs.SecurityGuards
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.GeneralSecurityException
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.system.exitProcess

/** Strings are sealed with AES-GCM under a key made here and kept as Base64 of IV + cipher text. */
class AesSecurityGuards : SecurityGuards {

    /**
     * Made fresh for each instance and never stored, so only this instance can open what it
     * sealed.
     */
    private val secretKey: SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private val uuid = UUID.randomUUID().toString()
    /**
     * Held only in memory; reset empties it and leaves the key and uuid as they are.
     */
    private val secureKeys = HashMap<String, String>()
    private var errorCallback: SecurityGuards.ErrorCallback? = null

    override fun onErrorCallback(callback: SecurityGuards.ErrorCallback) {
        errorCallback = callback
    }

    override fun setSecureKey(key: String, value: String): Boolean {
        // The same key again overwrites the earlier value; the result is true in every case.
        secureKeys[key] = value
        return true
    }

    override fun getSecureKey(key: String): String? = secureKeys[key]

    override fun encryptedValue(value: String?): String? {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Without parameters the cipher picks a new IV for each call, so equal strings seal
        // differently; the IV goes in front of the output for decryption to split off.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // A null value is sealed as the empty string and so reads back as "".
        return Base64.getEncoder().encodeToString(cipher.iv + cipher.doFinal((value ?: "").toByteArray()))
    }

    override fun getStringDecrypted(encryptedString: String?): String? {
        if (encryptedString.isNullOrEmpty()) return ""
        return try {
            val sealed = Base64.getDecoder().decode(encryptedString)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The first 12 bytes are the IV and the tag is 128 bits, as in what encryptedValue
            // writes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, sealed, 0, 12))
            String(cipher.doFinal(sealed, 12, sealed.size - 12))
        } catch (e: GeneralSecurityException) {
            // On a wrong key or altered text the callback gets the message and the caller gets
            // null.
            errorCallback?.onEncryptionError(e.message)
            null
        }
    }

    override fun getUUID(): String = uuid

    override fun reset() {
        secureKeys.clear()
    }
}

class ExamplePreferences(private val prefs: SharedPreferences, guards: SecurityGuards) : BaseSharedPreferences(guards) {

    fun <T> write(key: String, value: T) = prefs.put(key, value)

    /** Reads [key] as [type], a primitive class such as Int::class.javaPrimitiveType, or String. */
    @Suppress("UNCHECKED_CAST")
    fun read(key: String, type: Class<*>): Any? = prefs.get(key, type as Class<Any>)

    /**
     * The raw entry from the map, so it shows the form a value was kept in.
     */
    fun stored(key: String): Any? = prefs.all[key]

    override fun clear() {
        // apply writes the file in the background; the in-memory values are gone when it returns.
        prefs.edit().clear().apply()
    }
}

@RunWith(RobolectricTestRunner::class)
class TypedPreferencesExample {

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore().run(TypedPreferencesExample::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 0 only when every test passed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = ExamplePreferences(app.getSharedPreferences("example", Context.MODE_PRIVATE), AesSecurityGuards())
        val values = listOf<Pair<String, Any>>("customer" to "Marlow Haulage Lda", "notifications" to true,
            "open_orders" to 3, "last_sync" to 1765958400000L, "litres_ratio" to 42.5)
        values.forEach { (key, value) -> prefs.write(key, value) }

        println("stored text of customer: " + prefs.stored("customer"))
        // The read type comes from the boxed class: Integer gives int through javaPrimitiveType,
        // while String has no primitive form, gives null and falls back to String itself.
        values.forEach { (key, value) ->
            println("$key: wrote $value (${value.javaClass.simpleName}), read ${prefs.read(key, value.javaClass.kotlin.javaPrimitiveType ?: value.javaClass)}")
        }
        // Reads an absent key under two types; the !! holds because Int always has a primitive
        // class.
        println("missing key as String: \"${prefs.read("missing", String::class.java)}\", as Int: ${prefs.read("missing", Int::class.javaPrimitiveType!!)}")
        println("uuid: " + prefs.getUUID())
    }
}
