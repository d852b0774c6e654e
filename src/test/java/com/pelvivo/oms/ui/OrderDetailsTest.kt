/*
 * Drives the order details screen end to end: each test logs in, reaches a details fragment by
 * tapping a row of an orders tab, and checks its rows, buttons and dialogs against the server's
 * tables. The helpers build on each other. newPlacedOrder uses call to create a fresh order
 * through the server's API. openDetails searches for that order and taps its row, and cancelAnswer
 * taps the cancel button and answers the confirmation dialog. cancelCalls reads the server's
 * request log, so a test can count calls to the cancel endpoint before and after an action.
 */
package com.pelvivo.oms.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.data.main.order.model.OrderItem
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.ui.main.BottomNavigationFragment
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.order.adapter.OrderDetailsItemAdapter
import com.pelvivo.oms.ui.main.order.details.OrderDetailsFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OrderDetailsTest : AppTest() {

    /** Calls the API replacement directly with the logged-in user's token; returns the reply's data. */
    private fun call(method: String, path: String, body: String? = null): JsonObject {
        // Opens a plain HttpURLConnection to the server's base URL plus path. This bypasses the
        // app's own networking but reuses the token the app stored at login, so it only works
        // after login().
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + SharedPrefsManager.getStr("auth_token"))
        if (body != null) {
            // doOutput has to be set before outputStream is fetched. A body is written only when
            // one is given, so GET calls send none.
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // getInputStream throws for an HTTP error status, so a refused call ends the test here. A
        // reply is expected to carry its payload in a "data" object.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    /** A new placed order of the logged-in customer, so cancelling touches no other test's data. */
    private fun newPlacedOrder(): JsonObject {
        // Takes the first active ("Y") authorized person of customer 101. first throws if the seed
        // data holds none.
        val ap = server.table("authorized_persons").map { it.asJsonObject }
            .first { it["customer_id"].asInt == 101 && it["status"].asString == "Y" }
        // The returned data object is where the tests read order_no, order_id, customer_name,
        // order_date, auth_mobile and otp.
        return call("POST", "api/placeNewOrder", """{"auth_id":${ap["auth_id"]},"selected_plant":"PL02",
            "fuel_type":"Diesel","quantity":"120","vehicle_no":"MTL-771-MP","trip_number":"TRP-77"}""")
    }

    /** Opens the orders tab [tab], finds [orderNo] (or takes the first row) and taps its row. */
    private fun openDetails(home: HomeActivity, tab: Int, orderNo: String? = null): OrderDetailsFragment {
        val page = openOrderTab(home, tab)
        if (orderNo != null) {
            page.binding.etSearch.setText(orderNo)
            // Typing the number starts a search. Waiting for exactly that one row makes sure row 0
            // is the new order and not a row of the unfiltered first page.
            waitUntil { page.adapter.items.map { it.orderNo } == listOf(orderNo) }
        }
        // Without orderNo, the first row of the tab's first page is opened.
        orderRow(page, 0).performClick()
        // The cast fails if the tap did not navigate to the details fragment.
        return home.shown() as OrderDetailsFragment
    }

    /**
     * Pairs each label with its value as the details adapter holds them, in display order.
     */
    private fun rows(details: OrderDetailsFragment) =
        (details.binding.rvDetails.adapter as OrderDetailsItemAdapter).items.map { it.filedName to it.fieldValue }

    private fun cancelAnswer(details: OrderDetailsFragment, button: Int) {
        details.binding.btnCancel.performClick()
        answerDialog(button)
    }

    private fun cancelCalls() = server.requests().filter { it.path() == "api/cancelOrder" }

    @Test
    fun cancellingAPlacedOrderAsksCancelsItAndGoesBack() {
        val home = login()
        val order = newPlacedOrder()
        val no = order["order_no"].asString
        // Tab 0 is the "Placed" tab.
        val details = openDetails(home, 0, no)
        assertEquals("Placed", details.binding.tvOrderStatus.text.toString())
        // Lists the expected rows of a placed order in order. The quantity sent as the string
        // "120" is shown as "120.0", so it passes through a number. The plant PL02 sent at
        // creation is shown as "Matola Terminal".
        assertEquals(listOf("Fuel Station" to "Matola Terminal", "Customer" to order["customer_name"].asString,
            "Order No" to no, "Date & Time" to order["order_date"].asString, "Product" to "Diesel",
            "Quantity" to "120.0", "Vehicle Number" to "MTL-771-MP", "Mobile Number" to order["auth_mobile"].asString,
            "OTP" to order["otp"].asString, "TRIP No." to "TRP-77"), rows(details))

        cancelAnswer(details, DialogInterface.BUTTON_POSITIVE)
        waitForToast("Order Canceled Successfully.")
        assertTrue(home.shown() is BottomNavigationFragment)
        // The app sends the order id as a query string, not a body.
        assertEquals("order_id=${order["order_id"].asInt}", cancelCalls().last().query())
        // Checks the server's own record, not just the UI, to confirm the cancel took effect.
        assertEquals("Cancelled", server.table("orders").map { it.asJsonObject }
            .first { it["order_no"].asString == no }["order_status"].asString)
    }

    @Test
    fun noKeepsTheOrderAndARefusedCancelShowsTheErrorAndStays() {
        val home = login()
        val order = newPlacedOrder()
        val details = openDetails(home, 0, order["order_no"].asString)
        // Counts cancel calls before answering No, so the final count proves No sent nothing.
        val calls = cancelCalls().size
        cancelAnswer(details, DialogInterface.BUTTON_NEGATIVE)

        // Cancels the order directly first. The app's own cancel of the same order is then refused
        // with HTTP 400, which drives the error path.
        call("GET", "api/cancelOrder?order_id=${order["order_id"].asInt}")
        cancelAnswer(details, DialogInterface.BUTTON_POSITIVE)
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.startsWith("HTTP 400") == true }
        // After the refusal the details screen stays open instead of going back.
        assertTrue(home.shown() is OrderDetailsFragment)
        assertEquals(calls + 2, cancelCalls().size) // the direct cancel and the one after Yes, none after No
    }

    @Test
    fun receiptIsSavedAsAJpegAndSharedThroughTheFileProvider() {
        val home = login()
        val details = openDetails(home, 0)
        details.binding.btnReceipt.performClick()
        // The receipt button starts a share activity straight away, with no dialog in between.
        val shared = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("image/jpeg", shared.type)
        // The read grant lets the receiving app open the content uri.
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The uri uses the provider authority and the receipts path, mapped to the file checked
        // below.
        assertEquals(Uri.parse("content://com.pelvivo.oms.provider/receipts/receipt.jpeg"),
            shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val jpeg = File(home.filesDir, "receipts/receipt.jpeg").readBytes()
        // 0xFF 0xD8 is the JPEG start-of-image marker. Masking with 0xFF turns signed bytes into
        // 0..255 before comparing.
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun completedOrdersAddSaleRowsAndCancelledOrdersHideTheButtons() {
        val home = login()
        // Tab 1 is the completed tab.
        val done = openDetails(home, 1)
        val item = done.requireArguments().getParcelable<OrderItem>("ORDER_ITEM")!!
        // For a completed order, rows 3 to 8 (subList's end is exclusive) carry sale details from
        // the ORDER_ITEM argument, each shown through toString.
        assertEquals(listOf("Date & Time" to item.orderDate, "TRX No." to item.ordRecId.toString(),
            "Odo Reading" to item.odo, "Price" to item.actualUnitPrice.toString(),
            "Total Sale" to item.netAmt.toString(), "Product" to item.product), rows(done).subList(3, 9))
        // On a completed order the two buttons are relabelled, not hidden.
        assertEquals("Digital Receipt", done.binding.btnReceipt.text.toString())
        assertEquals("Manual Receipt", done.binding.btnCancel.text.toString())
        done.binding.ivBack.performClick()
        assertTrue(home.shown() is BottomNavigationFragment)

        // Tab 2 is the cancelled tab.
        val cancelled = openDetails(home, 2)
        assertEquals("Cancelled", cancelled.binding.tvOrderStatus.text.toString())
        // A cancelled order shows 10 rows, the same count as the placed order in the first test,
        // so it gets no sale rows.
        assertEquals(10, rows(cancelled).size)
        assertEquals(View.GONE, cancelled.binding.btnReceipt.visibility)
        assertEquals(View.GONE, cancelled.binding.btnCancel.visibility)
    }
}
