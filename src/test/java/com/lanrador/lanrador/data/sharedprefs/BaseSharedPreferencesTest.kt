/*
 * Checks typed reads and writes on an ExamplePreferences built over a Robolectric
 * SharedPreferences file and an AesSecurityGuards instance. One test writes each supported type
 * and reads it back, including the raw stored form. The other reads an absent key as each type to
 * fix the defaults.
 */
package com.lanrador.lanrador.data.sharedprefs

import android.content.Context
import com.lanrador.lanrador.example.AesSecurityGuards
import com.lanrador.lanrador.example.ExamplePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Through the example's subclass, as a caller joins the library part. */
@RunWith(RobolectricTestRunner::class)
class BaseSharedPreferencesTest {

    /**
     * The same guards instance goes into the prefs, so the two getUUID results can be compared.
     */
    private val guards = AesSecurityGuards()
    private val prefs = ExamplePreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("typed", Context.MODE_PRIVATE), guards)

    @Test
    fun valuesRoundTripByTypeWithStringsEncryptedAndDoublesStoredAsFloats() {
        prefs.write("name", "Marlow")
        prefs.write("flag", true)
        prefs.write("ratio", 2.5f)
        prefs.write("litres", 42.5)
        prefs.write("count", 7)
        prefs.write("since", 1L shl 40)

        // stored gives the raw saved value; because it differs from the plain text, strings are
        // saved in another form.
        assertNotEquals("Marlow", prefs.stored("name"))
        assertEquals("Marlow", prefs.read("name", String::class.java))
        assertEquals(true, prefs.read("flag", Boolean::class.javaPrimitiveType!!))
        assertEquals(2.5f, prefs.read("ratio", Float::class.javaPrimitiveType!!))
        // A Double is saved as a Float. 42.5 is exact in float, so stored gives 42.5f and the
        // Double read widens it back to 42.5.
        assertEquals(42.5f, prefs.stored("litres"))
        assertEquals(42.5, prefs.read("litres", Double::class.javaPrimitiveType!!) as Double, 0.0)
        assertEquals(7, prefs.read("count", Int::class.javaPrimitiveType!!))
        // 1L shl 40 is 1099511627776, beyond Int range, so a long cut down to an int would fail
        // this check.
        assertEquals(1L shl 40, prefs.read("since", Long::class.javaPrimitiveType!!))
        // Only primitive classes match: a boxed class reads null.
        assertNull(prefs.read("flag", java.lang.Boolean::class.java))
        assertEquals(guards.getUUID(), prefs.getUUID())
    }

    @Test
    fun missingKeysGiveFalseMinusOneAndTheDecryptionOfEmpty() {
        assertEquals("", prefs.read("none", String::class.java))
        assertEquals(false, prefs.read("none", Boolean::class.javaPrimitiveType!!))
        // Absent keys read as false for a boolean and as -1 in its own type for each number; the
        // Double is cast to use the delta form of assertEquals.
        assertEquals(-1.0, prefs.read("none", Double::class.javaPrimitiveType!!) as Double, 0.0)
        assertEquals(-1, prefs.read("none", Int::class.javaPrimitiveType!!))
        assertEquals(-1L, prefs.read("none", Long::class.javaPrimitiveType!!))
    }
}
