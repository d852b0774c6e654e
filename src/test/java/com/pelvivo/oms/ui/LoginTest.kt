/*
 * Checks LoginActivity: a successful login stores the session in SharedPrefsManager and opens
 * HomeActivity, while validation and server failures show toasts without logging in. The error
 * test builds the activity with Robolectric and drives its binding through an empty username, a
 * missing password, a wrong password and an injected 502 HTML reply, in that order. The contact
 * link must start a view intent with an http or https address.
 */
package com.pelvivo.oms.ui

import android.content.Intent
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.data.main.login.model.UserData
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.ui.login.LoginActivity
import com.pelvivo.oms.ui.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    @Test
    fun logInStoresTheSessionAndOpensHome() {
        val home = login()
        assertTrue(home is HomeActivity)
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast())
        // A login stores the logged-in flag, user id 101, the user data with its username, and two
        // non-empty tokens.
        assertTrue(SharedPrefsManager.getBool("is_loggedIn"))
        assertEquals(101, SharedPrefsManager.getInt("user_id"))
        assertEquals(CUSTOMER, SharedPrefsManager.get<UserData>("user_data").username)
        assertTrue(SharedPrefsManager.getStr("auth_token")!!.isNotEmpty())
        assertTrue(SharedPrefsManager.getStr("ref_token")!!.isNotEmpty())
    }

    @Test
    fun emptyFieldsAWrongPasswordAndAGatewayPageShowTheirMessages() {
        // Built directly rather than through login, so the screen starts with no session.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.btnLogin.performClick()
        waitForToast("Please enter user name")
        activity.binding.etUsername.setText(CUSTOMER)
        activity.binding.btnLogin.performClick()
        waitForToast("Please enter password")
        activity.binding.etPassword.setText("wrong")
        activity.binding.btnLogin.performClick()
        waitForToast("Invalid user name or password")
        // After this the login endpoint answers 502. The activity must stay open with is_loggedIn
        // still false.
        server.interpose("public/user/login", 502, "text/html", "<html><body>Bad Gateway</body></html>")
        activity.binding.btnLogin.performClick()
        waitForToast("Login Fail. Please try again")
        assertTrue(!activity.isFinishing && !SharedPrefsManager.getBool("is_loggedIn"))
    }

    @Test
    fun contactUsOpensTheBrowser() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.tvContactUs.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the scheme is checked, so both http and https pass.
        assertTrue(intent.data!!.scheme!!.startsWith("http"))
    }
}
