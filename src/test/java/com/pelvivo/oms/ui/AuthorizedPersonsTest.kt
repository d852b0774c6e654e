/*
 * Drives the authorized-persons screens from the profile: the list, the status switch with its
 * confirmation dialog, and the add and edit form. Each test checks both the views and the fake
 * server's table and recorded requests. openList is the entry point for every test. row and
 * switchAt scroll the RecyclerView so a holder exists before any of its views is read.
 * serverPerson and lastBody read back what the server stored or was sent, so each assertion can
 * compare the screen with the server.
 */
package com.pelvivo.oms.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonParser
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.authorizedperson.add.AddAuthorizedPersonFragment
import com.pelvivo.oms.ui.main.authorizedperson.list.AuthorizedPersonsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthorizedPersonsTest : AppTest() {

    /**
     * Opens the profile and taps the authorized persons entry. It returns the activity and the
     * list fragment only once the adapter holds at least one item, so callers can index rows
     * straight away.
     */
    private fun openList(): Pair<HomeActivity, AuthorizedPersonsListFragment> {
        val home = openProfile()
        home.click(R.id.tvAuthorizedPersons)
        val list = home.shown() as AuthorizedPersonsListFragment
        waitUntil { list.adapter.items.isNotEmpty() }
        return home to list
    }

    /** The row view at [pos], scrolled into view. */
    private fun AuthorizedPersonsListFragment.row(pos: Int): View {
        binding.rvPayments.scrollToPosition(pos)
        // Scrolling alone does not bind a holder until a layout pass has run, so this waits for
        // the holder to exist before the !! below dereferences it.
        waitUntil { binding.rvPayments.findViewHolderForAdapterPosition(pos) != null }
        return binding.rvPayments.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Looks the switch up again on every call instead of caching it, because the holder shown at a
     * position can be rebound after the list changes.
     */
    private fun AuthorizedPersonsListFragment.switchAt(pos: Int) = row(pos).findViewById<SwitchCompat>(R.id.viewStatus)!!

    /**
     * first throws NoSuchElementException when no row has that auth_id, which fails the test
     * instead of returning null.
     */
    private fun serverPerson(id: Int) = server.table("authorized_persons").map { it.asJsonObject }
        .first { it["auth_id"].asInt == id }

    /**
     * Parses the body of the most recent recorded request to path. last throws if no such request
     * was sent.
     */
    private fun lastBody(path: String) = JsonParser.parseString(server.requests().last { it.path() == path }.body()).asJsonObject

    /**
     * zip stops at the shorter list, so fewer values fill only the leading fields in the order
     * name, email, mobile, designation and leave the rest untouched. For example, one value sets
     * only the name.
     */
    private fun HomeActivity.fill(vararg values: String) =
        listOf(R.id.etPersonName, R.id.etEmail, R.id.etMobile, R.id.etDesignation).zip(values)
            .forEach { (id, value) -> findViewById<EditText>(id)!!.setText(value) }

    /** Toggles the seed person Joao (12) off and back on, so the shared state ends as it began. */
    @Test
    fun listShowsTheServersPersonsAndAStatusTapAsksThenFlipsTheRow() {
        val (_, list) = openList()
        // Expected ids are the server's rows for customer 101 in table order, so the adapter must
        // match both membership and order.
        val ids = server.table("authorized_persons").map { it.asJsonObject }
            .filter { it["customer_id"].asInt == 101 }.map { it["auth_id"].asInt }
        assertEquals(ids, list.adapter.items.map { it!!.authId })
        val pos = list.adapter.items.indexOfFirst { it!!.authId == 12 }
        assertEquals("Joao Mabote", list.row(pos).findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertTrue(list.switchAt(pos).isChecked)
        // Counts status updates before the tap, so the cancel case can prove that no request was
        // sent.
        val sent = server.requests().count { it.path() == "api/updateAPStatus" }

        list.switchAt(pos).performClick()
        // Choosing the negative button must put the switch back to checked without calling
        // api/updateAPStatus.
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { list.switchAt(pos).isChecked }
        assertEquals(sent, server.requests().count { it.path() == "api/updateAPStatus" })

        // Deactivates and then reactivates the row. Each pass checks the toast, the exact request
        // body, the server row, the adapter item and the switch. Ending with Y leaves the row
        // checked.
        for ((status, message) in listOf("N" to "Authorized person deactivated", "Y" to "Authorized person activated")) {
            list.switchAt(pos).performClick()
            answerDialog(DialogInterface.BUTTON_POSITIVE)
            waitForToast(message)
            // The body is compared as an exact string, so both the field order and an unquoted
            // numeric id are part of the check.
            assertEquals("{\"id\":12,\"status\":\"$status\"}", server.requests().last { it.path() == "api/updateAPStatus" }.body())
            assertEquals(status, serverPerson(12)["status"].asString)
            assertEquals(status, list.adapter.items[pos]!!.status)
            waitUntil { list.switchAt(pos).isChecked == (status == "Y") }
        }
    }

    @Test
    fun addedPersonIsListedAndATapOnItsRowEditsIt() {
        val (home, _) = openList()
        home.click(R.id.tvAddPayment)
        assertTrue(home.shown() is AddAuthorizedPersonFragment)
        // Values follow fill's field order: name, email, mobile, designation.
        home.fill("Lucia Nhantumbo", "lucia@marlow.example", "8445678901", "Driver")
        home.click(R.id.btnSubmit)
        waitForToast("Authorized person added successfully")
        val added = lastBody("api/addAuthorizedPerson")
        assertEquals(listOf("Lucia Nhantumbo", "lucia@marlow.example", "8445678901", "Driver"),
            listOf("name", "email", "mobile", "designation").map { added[it].asString })

        val back = home.shown() as AuthorizedPersonsListFragment
        // After a successful add the list is shown again and reloads. This waits until the new
        // entry arrives from the server.
        waitUntil { back.adapter.items.any { it!!.aName == "Lucia Nhantumbo" } }
        // Uses the last row with that name, so earlier entries with the same name do not change
        // which id is checked.
        val pos = back.adapter.items.indexOfLast { it!!.aName == "Lucia Nhantumbo" }
        val id = back.adapter.items[pos]!!.authId!!
        assertEquals("Y", serverPerson(id)["status"].asString)
        assertTrue(back.switchAt(pos).isChecked)

        // A tap on the row itself, not on its switch, opens the same form in update mode with the
        // stored values prefilled.
        back.row(pos).performClick()
        assertTrue(home.shown() is AddAuthorizedPersonFragment)
        assertEquals("Update Authorized Person", home.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("8445678901", home.findViewById<EditText>(R.id.etMobile)!!.text.toString())
        home.findViewById<EditText>(R.id.etDesignation)!!.setText("Fleet Driver")
        home.click(R.id.btnSubmit)
        waitForToast("Authorized person updated successfully")
        assertEquals(id, lastBody("api/updateAuthorizedPerson")["auth_id"].asInt)
        assertEquals("Fleet Driver", serverPerson(id)["designation"].asString)
        val edited = home.shown() as AuthorizedPersonsListFragment
        // The size guard keeps the index from throwing while the reloaded list is still shorter
        // than pos.
        waitUntil { edited.adapter.items.size > pos && edited.adapter.items[pos]!!.designation == "Fleet Driver" }
    }

    @Test
    fun addFormAsksForEachFieldInOrder() {
        val (home, _) = openList()
        home.click(R.id.tvAddPayment)
        assertTrue(home.shown() is AddAuthorizedPersonFragment)
        val sent = server.requests().count { it.path() == "api/addAuthorizedPerson" }
        // Each case fills a prefix of the fields and expects the toast for the first field still
        // missing. The last case shows that a designation of a single space counts as empty.
        for ((filled, message) in listOf(arrayOf<String>() to "Please enter Authorized Person Name",
                arrayOf("Lucia") to "Please enter email", arrayOf("Lucia", "l@x.example") to "Please enter mobile",
                arrayOf("Lucia", "l@x.example", "8445678901", " ") to "Please enter designation")) {
            home.fill(*filled)
            home.click(R.id.btnSubmit)
            waitForToast(message)
        }
        // None of the rejected forms reached the add endpoint.
        assertEquals(sent, server.requests().count { it.path() == "api/addAuthorizedPerson" })
    }
}
