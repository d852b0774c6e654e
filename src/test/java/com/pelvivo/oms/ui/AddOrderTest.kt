/*
 * Drives the Add order screen end to end against the stub API server. Helpers open the screen from
 * the bottom bar, pick drop-down rows the way a tap does, and read the seed data. The tests place
 * an order and check the stored row and request body, walk the validation toasts in order, keep
 * the form open with the new-order box, edit an existing order, and order as an authorized person.
 * Vehicle numbers carry System.nanoTime so each test finds its own row among the others the server
 * holds.
 */
package com.pelvivo.oms.ui

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.ui.main.BottomNavigationFragment
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.order.add.AddOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast

/** Opens Add order from the bottom bar's centre button and waits for its two lists. */
fun AppTest.openAddOrder(home: HomeActivity): AddOrderFragment {
    // Taps the centre bottom-bar button; shown then returns the fragment the default nav host
    // displays.
    home.click(R.id.ivAddOrder)
    val f = home.shown() as AddOrderFragment
    // Waits until the station adapter holds one entry per row of the server's plants table, and
    // the person list either has an adapter or is hidden, as it is for an authorized login.
    waitUntil {
        f.binding.etFuelStation.adapter?.count == AppTest.server.table("plants").size()
            && (f.binding.etAuthorizedList.adapter != null || f.binding.etAuthorizedList.visibility == View.GONE)
    }
    return f
}

/** Picks the row showing [label] from the field's drop-down, as a tap on it does. */
fun AutoCompleteTextView.pick(label: String) {
    // The click opens the popup, so the latest ShadowListPopupWindow is this field's list.
    performClick()
    val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
    // Matches the filter's string form of each item, which is the text the field shows once the
    // item is chosen; first throws NoSuchElementException when no row carries the label.
    val pos = (0 until adapter.count).first { (adapter as Filterable).filter.convertResultToString(adapter.getItem(it)) == label }
    // performItemClick takes the list's item-click path, so the field's selection listener runs as
    // it would for a real tap.
    list.performItemClick(adapter.getView(pos, null, list), pos, pos.toLong())
}

/** The name of an active authorized person of the seed customer. */
fun activePerson(): String = AppTest.server.table("authorized_persons").map { it.asJsonObject }
    .first { it["customer_id"].asInt == 101 && it["status"].asString == "Y" }["a_name"].asString

class AddOrderTest : AppTest() {

    /**
     * The first orders row with this vehicle number, or null while none is stored; the tests use
     * it as a poll condition.
     */
    private fun order(vehicle: String): JsonObject? =
        server.table("orders").map { it.asJsonObject }.firstOrNull { it["vehicle_no"].asString == vehicle }

    /**
     * The body of the latest request to the path, parsed as JSON; last throws if no such request
     * was made.
     */
    private fun lastBody(path: String) =
        JsonParser.parseString(server.requests().last { it.path() == path }.body()).asJsonObject

    @Test
    fun placingAnOrderSendsItAndGoesBack() {
        val home = login()
        val f = openAddOrder(home)
        val person = activePerson()
        val vehicle = "MT-${System.nanoTime()}"
        with(f.binding) {
            etAuthorizedList.pick(person)
            etFuelStation.pick("Matola Terminal")
            assertEquals("Matola Terminal", etFuelStation.text.toString())
            etVehicleNumber.setText(vehicle)
            rbDiesel.isChecked = true
            etQuantity.setText("1200")
            etDriverName.setText("Rui Tembe")
            etReferenceNumber.setText("T-77")
            btnSubmit.performClick()
        }
        waitForToast("Order Placed Successfully")
        assertTrue(home.shown() is BottomNavigationFragment)
        val o = order(vehicle)!!
        // The stored row holds the plant code PL02 for Matola Terminal, not the name shown in the
        // field.
        assertEquals("PL02", o["plant_code"].asString)
        assertEquals("Diesel", o["product"].asString)
        assertEquals(1200.0, o["qty"].asDouble, 0.0)
        assertEquals(person, o["auth_person"].asString)
        assertEquals("Placed", o["order_status"].asString)
        assertEquals("T-77", o["trip_no"].asString)
        // device_type is read from the request body that was sent, not from the stored row.
        assertEquals("A", lastBody("api/placeNewOrder")["device_type"].asString)
    }

    @Test
    fun validationToastsComeInOrderThenTheServersMessageOrTheGenericOne() {
        val f = openAddOrder(login())
        // Counts placeNewOrder requests so far; comparing it with before shows that failed
        // validation never reached the server.
        val placed = { server.requests().count { it.path() == "api/placeNewOrder" } }
        val before = placed()
        with(f.binding) {
            btnSubmit.performClick()
            // Each submit toasts the first missing field in form order: person, station, vehicle
            // number, product, quantity.
            waitForToast("Please select authorized person")
            etAuthorizedList.pick(activePerson())
            btnSubmit.performClick()
            waitForToast("Please select fuel station")
            etFuelStation.pick("Beira Port Depot")
            btnSubmit.performClick()
            waitForToast("Please enter Vehicle Number")
            etVehicleNumber.setText("MT-0")
            btnSubmit.performClick()
            waitForToast("Please select your product")
            rbPetrol.isChecked = true
            btnSubmit.performClick()
            waitForToast("Please enter Quantity")
            // emptying a field drops its choice
            etAuthorizedList.setText("")
            btnSubmit.performClick()
            // After the field is cleared, the first check fails again even though a person was
            // picked earlier.
            waitForToast("Please select authorized person")
            assertEquals(before, placed())
            etAuthorizedList.pick(activePerson())
            // Zero passes the empty check but fails the separate value check, which has its own
            // toast.
            etQuantity.setText("0")
            btnSubmit.performClick()
        }
        waitForToast("Please enter a valid quantity")
        // The next placeNewOrder call gets a 502 HTML page in place of JSON, and the screen shows
        // its generic failure toast.
        server.interpose("api/placeNewOrder", 502, "text/html", "<html><body>Bad Gateway</body></html>")
        f.binding.btnSubmit.performClick()
        waitForToast("Unable to place order. Please try again")
        // After a failed submit the fragment stays added rather than navigating back.
        assertTrue(f.isAdded)
    }

    @Test
    fun newOrderCheckboxClearsTheFormAndStays() {
        val home = login()
        val f = openAddOrder(home)
        val vehicle = "NO-${System.nanoTime()}"
        with(f.binding) {
            // With the box checked, a successful submit clears the form and stays on this screen.
            cbNewOrder.isChecked = true
            etAuthorizedList.pick(activePerson())
            etFuelStation.pick("Maputo Central Depot")
            etVehicleNumber.setText(vehicle)
            rbPetrol.isChecked = true
            etQuantity.setText("300")
            etDriverName.setText("Rui Tembe")
            btnSubmit.performClick()
            // Polls for the stored row and the cleared vehicle field together.
            waitUntil { order(vehicle) != null && etVehicleNumber.text.isNullOrEmpty() }
            // Same instance, so no navigation took place.
            assertTrue(home.shown() === f)
            for (field in listOf(etAuthorizedList, etFuelStation, etQuantity, etDriverName, etReferenceNumber)) {
                assertEquals("", field.text.toString())
            }
            assertFalse(ShadowToast.showedToast("Order Placed Successfully"))
            etVehicleNumber.setText("NO-2")
            etQuantity.setText("5")
            // The earlier choices were cleared, so a submit with only vehicle and quantity fails
            // at the first check again.
            btnSubmit.performClick()
            waitForToast("Please select authorized person")
        }
    }

    @Test
    fun theEditIconOpensAPlacedOrderAndUpdatesIt() {
        val home = login()
        val placed = openOrderTab(home)
        // The first placed row, whose values the edit form is expected to show.
        val item = placed.adapter.items[0]
        orderRow(placed, 0).findViewById<View>(R.id.ivEdit)!!.performClick()
        val f = home.shown() as AddOrderFragment
        with(f.binding) {
            // Edit mode shows Update, hides the new-order box and locks the person field.
            assertEquals("Update", btnSubmit.text.toString())
            assertEquals(View.GONE, cbNewOrder.visibility)
            assertFalse(etAuthorizedList.isEnabled)
            assertEquals(item.vehicleNo, etVehicleNumber.text.toString())
            assertEquals(item.plantName, etFuelStation.text.toString())
            // The station adapter arrives after the prefilled text, so the test waits for it
            // before submitting.
            waitUntil { etFuelStation.adapter != null }
            etQuantity.setText("0")
            btnSubmit.performClick()
            waitForToast("Please enter a valid quantity")
            // Validation stops the submit before any update request is made, so no failure toast
            // appears.
            assertFalse(ShadowToast.showedToast("Unable to update order. Please try again"))
            // The next submit at 750 succeeds, so this interposed 502 covers only the one update
            // call.
            server.interpose("api/updateProcessingOrder", 502, "text/html", "<html><body>Bad Gateway</body></html>")
            btnSubmit.performClick()
            waitForToast("Unable to update order. Please try again")
            etQuantity.setText("750")
            btnSubmit.performClick()
        }
        waitForToast("Order Update Successfully")
        assertTrue(home.shown() is BottomNavigationFragment)
        // The update is sent with the edited order's id; the stored row gets qty 750 and keeps its
        // vehicle number.
        assertEquals(item.orderId, lastBody("api/updateProcessingOrder")["order_id"].asInt)
        val o = server.table("orders").map { it.asJsonObject }.first { it["order_id"].asInt == item.orderId }
        assertEquals(750.0, o["qty"].asDouble, 0.0)
        assertEquals(item.vehicleNo, o["vehicle_no"].asString)
    }

    @Test
    fun anAuthorizedPersonOrdersAsThemselves() {
        // The authorized login hides the person picker, its label and the bulk-order label.
        val home = login(AUTHORIZED, AUTHORIZED_PASSWORD)
        val f = openAddOrder(home)
        val vehicle = "AP-${System.nanoTime()}"
        with(f.binding) {
            for (hidden in listOf(tvAuthorizedPersons, etAuthorizedList, tvBulkOrder)) {
                assertEquals(View.GONE, hidden.visibility)
            }
            etFuelStation.pick("Matola Terminal")
            etVehicleNumber.setText(vehicle)
            rbPetrol.isChecked = true
            etQuantity.setText("40")
            btnSubmit.performClick()
        }
        waitForToast("Order Placed Successfully")
        // auth_person is filled with the logged-in person's own name without any pick.
        assertEquals("Ana Sitoe", order(vehicle)!!["auth_person"].asString)
    }
}
