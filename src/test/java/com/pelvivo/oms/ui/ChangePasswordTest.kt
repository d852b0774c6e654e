/*
 * Checks the change password screen reached from the profile: local validation of the three
 * fields, the body sent to api/changePassword, a server rejection and a 502 HTML reply. submit
 * sets all three fields before tapping, so each call replaces the previous values. The success
 * test signs in as the authorized person and changes the password back, so later logins still
 * work.
 */
package com.pelvivo.oms.ui

import android.widget.EditText
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.ui.main.BottomNavigationFragment
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.profile.ChangePasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangePasswordTest : AppTest() {

    private fun HomeActivity.submit(current: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.etPassword)!!.setText(current)
        findViewById<EditText>(R.id.etNewPassword)!!.setText(new)
        findViewById<EditText>(R.id.etConfirmPassword)!!.setText(confirm)
        click(R.id.btnChangePassword)
    }

    /**
     * Re-reads the server's request log on every call.
     */
    private fun changeRequests() = server.requests().filter { it.path() == "api/changePassword" }

    /** Changes the shared seed password of the authorized person, then changes it back the same way. */
    @Test
    fun changingThePasswordSendsOldAndNewThenShowsTheServerMessageAndGoesBack() {
        val home = openProfile(AUTHORIZED, AUTHORIZED_PASSWORD)
        home.click(R.id.tvChangePassword)
        assertTrue(home.shown() is ChangePasswordFragment)
        // The new value has surrounding spaces and the confirmation has none. The expected body
        // below shows the app trims before it compares and sends.
        home.submit(AUTHORIZED_PASSWORD, " Ana@2025 ", "Ana@2025")
        waitForToast("Password changed successfully")
        waitUntil { home.shown() is BottomNavigationFragment }
        // Captured before the second change so it can be asserted after the password is restored.
        val changed = changeRequests().last().body()

        home.click(R.id.tvChangePassword)
        assertTrue(home.shown() is ChangePasswordFragment)
        home.submit("Ana@2025", AUTHORIZED_PASSWORD, AUTHORIZED_PASSWORD)
        waitUntil { home.shown() is BottomNavigationFragment }
        assertEquals("{\"old_pass\":\"Ana@2024\",\"new_pass\":\"Ana@2025\"}", changed)
        assertEquals("{\"old_pass\":\"Ana@2025\",\"new_pass\":\"Ana@2024\"}", changeRequests().last().body())
    }

    @Test
    fun eachMissingFieldAWrongCurrentPasswordAndAGatewayPageShowTheirMessages() {
        val home = openProfile()
        home.click(R.id.tvChangePassword)
        assertTrue(home.shown() is ChangePasswordFragment)
        val sent = changeRequests().size
        // Checks run in the order current, new, confirm, match, and none of these cases reaches
        // the server, as the count below proves.
        home.submit("", "", "")
        waitForToast("Please enter your current password")
        home.submit("wrong", "", "")
        waitForToast("Please enter new password")
        home.submit("wrong", "New@2024", " ")
        waitForToast("Please enter confirm password")
        home.submit("wrong", "New@2024", "New@2023")
        waitForToast("Confirm password not matched")
        assertEquals(sent, changeRequests().size)

        // Only a complete, matching form is sent. The server rejects the wrong current password,
        // and its message is shown.
        home.submit("wrong", "New@2024", "New@2024")
        waitForToast("Old password is incorrect")
        assertEquals(sent + 1, changeRequests().size)
        server.interpose("api/changePassword", 502, "text/html", "<html><body>Bad Gateway</body></html>")
        home.submit("wrong", "New@2024", "New@2024")
        waitForToast("Change password Fail. Please try again")
        assertTrue(home.shown() is ChangePasswordFragment)
    }
}
