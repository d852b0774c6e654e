/*
 * Tests the profile tab for the customer and for an authorized person, and tests the logout flow.
 * openProfile and answerDialog are top-level helpers also used by OrderDetailsTest. answerDialog
 * needs the latest dialog to be an AppCompat AlertDialog. Logout is tested with both answers: No
 * changes nothing, while Yes clears the session prefs, keeps the push token and moves to
 * LoginActivity.
 */
package com.pelvivo.oms.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.ui.login.LoginActivity
import com.pelvivo.oms.ui.main.BottomNavigationFragment
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.authorizedperson.list.AuthorizedPersonsListFragment
import com.pelvivo.oms.ui.main.chat.ChatFragment
import com.pelvivo.oms.ui.main.profile.ChangePasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logs in and opens the profile tab of the bottom bar, as a user does. */
fun AppTest.openProfile(user: String = AppTest.CUSTOMER, password: String = AppTest.CUSTOMER_PASSWORD): HomeActivity =
    login(user, password).also { it.click(R.id.profileFragment); waitUntil { it.findViewById<View>(R.id.tvLogout) != null } }

/** The latest dialog, an AppCompat AlertDialog, answered with [button]. */
fun answerDialog(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()

class ProfileTest : AppTest() {

    // The !! makes a missing view fail the test at once.
    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun customerProfileShowsTheCustomerAndOpensEachEntry() {
        val home = openProfile()
        assertEquals("Marlow Haulage Lda", home.text(R.id.tvUserName))
        assertEquals("8401234567", home.text(R.id.tvMobile))

        // Support opens the dialer with a tel: uri. Terms and privacy open uris ending in their
        // HTML page names.
        home.click(R.id.tvSupport)
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        home.click(R.id.tvTerms)
        assertTrue(shadowOf(home).nextStartedActivity.data.toString().endsWith("terms_of_use.html"))
        home.click(R.id.tvPrivacy)
        assertTrue(shadowOf(home).nextStartedActivity.data.toString().endsWith("privacy_policy.html"))

        // Each entry must open its screen, and the back arrow must return to the tabs. Waiting for
        // tvLogout makes sure the profile tab is laid out again before the next click.
        for ((entry, screen) in listOf(R.id.tvAuthorizedPersons to AuthorizedPersonsListFragment::class.java,
                R.id.tvChangePassword to ChangePasswordFragment::class.java, R.id.tvSupportChat to ChatFragment::class.java)) {
            home.click(entry)
            assertTrue(screen.isInstance(home.shown()))
            home.click(R.id.ivBack)
            waitUntil { home.shown() is BottomNavigationFragment && home.findViewById<View>(R.id.tvLogout) != null }
        }
    }

    @Test
    fun authorizedPersonSeesOwnNameAndNoAuthorizedPersonsEntry() {
        val home = openProfile(AUTHORIZED, AUTHORIZED_PASSWORD)
        assertEquals("Ana Sitoe", home.text(R.id.tvUserName))
        assertEquals("8423456789", home.text(R.id.tvMobile))
        // An authorized person gets no Authorized Persons entry.
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvAuthorizedPersons)!!.visibility)
    }

    @Test
    fun logoutAsksThenClearsThePrefsKeepingThePushTokenAndOpensLogin() {
        val home = openProfile()
        // The app stores this token under FCM_TOKEN. The test waits for that before logging out,
        // so the kept value can be compared afterwards.
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil { SharedPrefsManager.getStr(Constants.FCM_TOKEN) == token }

        home.click(R.id.tvLogout)
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { true }
        assertTrue(SharedPrefsManager.getBool("is_loggedIn"))
        // Answering No starts no activity.
        assertNull(shadowOf(home).nextStartedActivity)

        home.click(R.id.tvLogout)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { home.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(SharedPrefsManager.getBool("is_loggedIn"))
        // Cleared string prefs read back as empty strings.
        assertEquals("", SharedPrefsManager.getStr("auth_token"))
        assertEquals("", SharedPrefsManager.getStr("user_data"))
        assertEquals(token, SharedPrefsManager.getStr(Constants.FCM_TOKEN))
    }
}
