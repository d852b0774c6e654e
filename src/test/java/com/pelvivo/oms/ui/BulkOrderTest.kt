/*
 * Exercises the bulk order screen reached from the add-order screen: choosing an authorized person
 * and a fuel station, picking an .xlsx file, and submitting it to api/importOrdersFromExcel. sheet
 * builds workbooks in memory with Apache POI. pickFile registers those bytes and a display name
 * with Robolectric's shadow content resolver before it delivers the GET_CONTENT result, so the
 * fragment reads the file as if a provider had returned it. The tests compare the orders table
 * before and after a submit, and use interpose to inject a gateway reply, checking that failure
 * paths place no orders.
 */
package com.pelvivo.oms.ui

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.common.utils.URL
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.order.add.AddBulkOrderFragment
import com.pelvivo.oms.ui.main.order.add.AddOrderFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor

class BulkOrderTest : AppTest() {

    /** What the document picker's provider answers for the picked file's display name. */
    private class NameCursor(val name: String) : BaseCursor() {
        /**
         * Every column lookup answers index 0 and every getString answers the name, so any
         * display-name query on the registered uri yields that name.
         */
        override fun moveToFirst() = true
        override fun getColumnIndex(columnName: String?) = 0
        override fun getString(columnIndex: Int) = name
        override fun close() {}
    }

    private fun openBulkOrder(home: HomeActivity): AddBulkOrderFragment {
        openAddOrder(home).binding.tvBulkOrder.performClick()
        val f = home.shown() as AddBulkOrderFragment
        // Both dropdowns load asynchronously. Tests may pick only once the station adapter has one
        // entry per plants row and the authorized list has an adapter.
        waitUntil { f.binding.etFuelStation.adapter?.count == server.table("plants").size() && f.binding.etAuthorizedList.adapter != null }
        return f
    }

    /** Answers the picker the .xlsx button starts with [sheet], or cancels it when null. */
    private fun pickFile(home: HomeActivity, f: AddBulkOrderFragment, sheet: ByteArray?) {
        f.binding.ivPaymentProof.performClick()
        // receiveResult must be given the same intent the fragment launched for the result to be
        // routed back to it.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // With no sheet, a cancelled result with no data is delivered, which the fragment answers
        // with its select-again toast.
        if (sheet == null) {
            shadowOf(home).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
            return
        }
        val uri = Uri.parse("content://com.example.documents/sheets/orders.xlsx")
        // The stream and the name cursor are both registered before the result arrives, because
        // the fragment reads them while handling it.
        shadowOf(home.contentResolver).registerInputStream(uri, ByteArrayInputStream(sheet))
        shadowOf(home.contentResolver).setCursor(uri, NameCursor("orders.xlsx"))
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Row and cell indexes come from list positions. Numbers become numeric cells as doubles and
     * anything else becomes a string cell, so listOf(vehicle, "Petrol", 100) gives two string
     * cells and 100.0.
     */
    private fun sheet(vararg rows: List<Any>): ByteArray = XSSFWorkbook().use { wb ->
        val s = wb.createSheet("Orders")
        rows.forEachIndexed { r, cells ->
            val row = s.createRow(r)
            cells.forEachIndexed { c, v -> if (v is Number) row.createCell(c).setCellValue(v.toDouble()) else row.createCell(c).setCellValue(v.toString()) }
        }
        // The workbook is written out while still open, and use closes it afterwards.
        ByteArrayOutputStream().also { wb.write(it) }.toByteArray()
    }

    @Test
    fun theSampleSheetPlacesOneOrderPerRow() {
        val home = login()
        val f = openBulkOrder(home)
        f.binding.tvSampleDownload.performClick()
        val downloads = home.getSystemService(DownloadManager::class.java)!!
        assertEquals(1, shadowOf(downloads).requestCount)
        // Reads the URI of the only request queued with the shadow download manager.
        val uri = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) }
        assertEquals(URL.DOWNLOAD_SAMPLE_FILE, uri)
        val sample = java.net.URL(uri).readBytes()
        // Vehicle numbers are column 0 of the first sheet, skipping the header row.
        val vehicles = XSSFWorkbook(ByteArrayInputStream(sample)).use { wb -> wb.getSheetAt(0).drop(1).map { it.getCell(0).stringCellValue } }
        // Highest existing order id. Orders above it are the ones this submit created.
        val last = server.table("orders").maxOf { it.asJsonObject["order_id"].asInt }
        val person = activePerson()
        f.binding.etAuthorizedList.pick(person)
        f.binding.etFuelStation.pick("Beira Port Depot")
        pickFile(home, f, sample)
        assertEquals("orders.xlsx", f.binding.ivPaymentProof.text.toString())
        f.binding.btnSubmit.performClick()
        waitForToast("Order Placed Successfully")
        assertTrue(home.shown() is AddOrderFragment)
        val created = server.table("orders").map { it.asJsonObject }.filter { it["order_id"].asInt > last }
        // Created orders must match the sample's vehicles one for one and in row order.
        assertEquals(vehicles, created.map { it["vehicle_no"].asString })
        assertTrue(created.all { it["plant_code"].asString == "PL03" && it["auth_person"].asString == person })
        val body = JsonParser.parseString(server.requests().last { it.path() == "api/importOrdersFromExcel" }.body()).asJsonObject
        // Only the prefix of the sent sheet value is fixed, so only that is checked.
        assertTrue(body["sheet"].asString.startsWith("file bulk_order"))
        assertEquals("Beira Port Depot", body["plant_name"].asString)
    }

    @Test
    fun missingChoicesAndACancelledPickShowTheirToasts() {
        val home = login()
        val f = openBulkOrder(home)
        // A lambda, so each call counts the requests afresh.
        val sent = { server.requests().count { it.path() == "api/importOrdersFromExcel" } }
        val before = sent()
        // Each tap shows the toast for the first missing input: person, then station, then file.
        // The cancelled pick leaves no file, so the final tap still asks for one.
        with(f.binding) {
            btnSubmit.performClick()
            waitForToast("Please select authorized person")
            etAuthorizedList.pick(activePerson())
            btnSubmit.performClick()
            waitForToast("Please select fuel station")
            etFuelStation.pick("Matola Terminal")
            btnSubmit.performClick()
            waitForToast("Please select excel file")
            pickFile(home, f, null)
            waitForToast("Something going wrong. Please select again")
            btnSubmit.performClick()
            waitForToast("Please select excel file")
        }
        assertEquals(before, sent())
    }

    @Test
    fun aBadRowOrAGatewayPageShowsItsMessageAndPlacesNothing() {
        val home = login()
        val f = openBulkOrder(home)
        // The nanoTime suffix gives this run its own vehicle numbers, so the final check cannot
        // match rows from other tests.
        val vehicle = "BS-${System.nanoTime()}"
        f.binding.etAuthorizedList.pick(activePerson())
        f.binding.etFuelStation.pick("Matola Terminal")
        // Row 3, counting the header as row 1, names a product that is not allowed. The whole
        // sheet is rejected, including the valid row 2.
        pickFile(home, f, sheet(listOf("Vehicle Number", "Product", "Quantity"),
            listOf(vehicle, "Petrol", 100), listOf("$vehicle-2", "Kerosene", 50)))
        f.binding.btnSubmit.performClick()
        waitForToast("Row 3: Product must be one of Petrol or Diesel")
        // Makes the endpoint answer with a 502 HTML page. The app shows its generic failure toast
        // and stays on this fragment.
        server.interpose("api/importOrdersFromExcel", 502, "text/html", "<html><body>Bad Gateway</body></html>")
        f.binding.btnSubmit.performClick()
        waitForToast("Unable to place order. Please try again")
        assertTrue(home.shown() === f)
        assertTrue(server.table("orders").none { it.asJsonObject["vehicle_no"].asString.startsWith(vehicle) })
    }
}
