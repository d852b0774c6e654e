/*
 * Tests shared helpers on the AppTest host: the time-of-day checks under shifted zones and a
 * Chinese default locale, the cursor string reader on a null column, and float storage in
 * SharedPrefsManager.
 */
package com.pelvivo.oms.common

import android.database.MatrixCursor
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.common.extensions.stringValue
import com.pelvivo.oms.common.utils.isGreater10AM
import com.pelvivo.oms.common.utils.isGreater6PM
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SharedUtilitiesTest : AppTest() {

    @Test
    fun theTimeOfDayChecksCompareWithTodayInAnyLocale() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.CHINA)
            val utcHour = ZonedDateTime.now(ZoneOffset.UTC).hour
            // A zone where it is now 05:xx, then one where it is 20:xx.
            for ((local, after) in listOf(5 to false, 20 to true)) {
                // Picks an offset from -12 to +11 that shows the target hour. With utcHour 14 and
                // local 5, floorMod(3, 24) - 12 = -9, and UTC-9 shows 05:xx. With local 20 the
                // offset is +6.
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(local - utcHour + 12, 24) - 12)))
                assertEquals(after, isGreater10AM())
                assertEquals(after, isGreater6PM())
            }
        } finally {
            // The default zone and locale are JVM-wide, so they are restored even when an
            // assertion fails.
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aNullTextColumnReadsAsNull() {
        val cursor = MatrixCursor(arrayOf("name")).apply { addRow(arrayOf<Any?>(null)) }
        cursor.moveToFirst()
        assertNull(cursor.stringValue("name"))
    }

    @Test
    fun aStoredFloatReadsBack() {
        SharedPrefsManager.setFloat("ratio", 2.5f)
        // The value is compared as a double with zero delta; 2.5 is exact in float.
        assertEquals(2.5, SharedPrefsManager.getFloat("ratio").toDouble(), 0.0)
    }
}
