/*
 * Tests token refresh when the server treats the stored tokens as expired. A call fails, the app
 * posts the old token and refresh token to public/user/refresh-token, stores the new tokens and
 * repeats the call. When the refresh is refused, or its reply holds no tokens, the stored tokens
 * stay and the screen shows no result. Each test counts requests per path before acting, so only
 * the calls caused by the action are compared.
 */
package com.pelvivo.oms.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.payment.PaymentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenRefreshTest : AppTest() {

    private fun calls(path: String) = server.requests().filter { it.path() == path }

    /** Logs in and waits for the home tab's two dashboard calls to reach the server. */
    private fun loggedIn(): HomeActivity {
        val before = calls("api/getUserDashboard").size
        // Waits for both dashboard calls of the home tab, so neither lands after expireTokens and
        // sets off a refresh of its own.
        return login().also { waitUntil { calls("api/getUserDashboard").size >= before + 2 } }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val home = loggedIn()
        val oldToken = SharedPrefsManager.getStr("auth_token")!!
        val oldRefresh = SharedPrefsManager.getStr("ref_token")!!
        val refreshes = calls("public/user/refresh-token").size
        val lists = calls("api/getCustomerPaymentsRequests").size
        // From here the server rejects the tokens issued so far.
        server.expireTokens()

        home.click(R.id.opportunitiesFragment)
        assertTrue(home.shown(R.id.dashBoardNavHost) is PaymentListFragment)
        val rows = home.findViewById<RecyclerView>(R.id.rvPayments)!!
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }

        // single demands exactly one refresh for the payments load.
        val refresh = calls("public/user/refresh-token").drop(refreshes).single()
        assertEquals("POST", refresh.method())
        // The refresh body is form-encoded and carries both old tokens.
        assertTrue(refresh.body().contains("refresh_token=$oldRefresh"))
        assertTrue(refresh.body().contains("token=$oldToken"))
        assertNotEquals(oldToken, SharedPrefsManager.getStr("auth_token"))
        assertNotEquals(oldRefresh, SharedPrefsManager.getStr("ref_token"))
        // Two list calls: the rejected one and the retry after the refresh.
        assertEquals(2, calls("api/getCustomerPaymentsRequests").size - lists)
    }

    @Test
    fun aRefusedRefreshKeepsTheTokensAndTheCallsFail() {
        val home = loggedIn()
        val oldToken = SharedPrefsManager.getStr("auth_token")
        // A refresh token the server does not know makes it refuse the refresh.
        SharedPrefsManager.setStr("ref_token", "stale")
        val refreshes = calls("public/user/refresh-token").size
        val lists = calls("api/getCustomerPaymentsRequests").size
        server.expireTokens()

        home.click(R.id.opportunitiesFragment)
        home.shown(R.id.dashBoardNavHost)
        val noResult = home.findViewById<View>(R.id.tvNoResult)!!
        waitUntil { calls("public/user/refresh-token").size > refreshes && noResult.visibility == View.VISIBLE }
        assertTrue(calls("public/user/refresh-token").last().body().contains("refresh_token=stale"))
        assertEquals(oldToken, SharedPrefsManager.getStr("auth_token"))
        assertEquals("stale", SharedPrefsManager.getStr("ref_token"))
        // After a failed refresh the call is not repeated.
        assertEquals(1, calls("api/getCustomerPaymentsRequests").size - lists)
        assertEquals(0, home.findViewById<RecyclerView>(R.id.rvPayments)!!.adapter!!.itemCount)
        home.click(R.id.homeFragment)
        // The home tab's dashboard call fails too and shows the generic error toast.
        waitForToast("Something going wrong. Please try again")
    }

    @Test
    fun aRefreshReplyWithoutTokensKeepsTheStoredOnes() {
        val home = loggedIn()
        val oldToken = SharedPrefsManager.getStr("auth_token")
        val oldRefresh = SharedPrefsManager.getStr("ref_token")
        val lists = calls("api/getCustomerPaymentsRequests").size
        // The reply has HTTP 200 but status 400 and null data, so there are no tokens to store and
        // no retry follows.
        server.interpose("public/user/refresh-token", 200, "application/json",
            """{"status":400,"message":"Refresh rejected","data":null}""")
        server.expireTokens()

        home.click(R.id.opportunitiesFragment)
        home.shown(R.id.dashBoardNavHost)
        val noResult = home.findViewById<View>(R.id.tvNoResult)!!
        waitUntil { noResult.visibility == View.VISIBLE }
        assertEquals(oldToken, SharedPrefsManager.getStr("auth_token"))
        assertEquals(oldRefresh, SharedPrefsManager.getStr("ref_token"))
        assertEquals(1, calls("api/getCustomerPaymentsRequests").size - lists)
    }
}
