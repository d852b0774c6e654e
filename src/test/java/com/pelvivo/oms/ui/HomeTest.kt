/*
 * Checks HomeActivity's home dashboard and bottom navigation. The first test recomputes the
 * expected totals from the fake server's orders and payments tables and compares them with the
 * shown text and progress bar. Other tests check that the spinner switches the chart between six
 * monthly and seven daily points, and that the placed and completed cards open the orders tab on
 * the matching page. They also check that tabs keep home beneath them and come back in the state
 * they were left. Main-looper idling lets ViewPager2 settle before its current item is read.
 */
package com.pelvivo.oms.ui

import android.os.Looper
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.home.HomeFragment
import com.pelvivo.oms.ui.main.order.add.AddOrderFragment
import com.pelvivo.oms.ui.main.order.list.OrderListFragment
import com.pelvivo.oms.ui.main.payment.PaymentListFragment
import com.pelvivo.oms.ui.main.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.DecimalFormat
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class HomeTest : AppTest() {

    /**
     * Counts every recorded dashboard call, including those from earlier logins, so callers
     * compare against a count taken first.
     */
    private fun dashboards() = server.requests().filter { it.path() == "api/getUserDashboard" }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Logs in and waits until the home tab shows the dashboard of both of its calls. */
    private fun dashboard(user: String = CUSTOMER, password: String = CUSTOMER_PASSWORD): HomeActivity {
        // Counted before logging in, so only calls caused by this login satisfy the wait.
        val before = dashboards().size
        return login(user, password).also { home ->
            waitUntil { dashboards().size >= before + 2 && home.text(R.id.tvUserName).isNotEmpty() }
        }
    }

    @Test
    fun theHomeTabShowsTheDashboardOfThePushToken() {
        val home = dashboard()
        assertTrue(home.shown(R.id.dashBoardNavHost) is HomeFragment)
        // The push token must be stored in prefs, sent as the device_token query on both dashboard
        // calls, and saved on the first customer row.
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, SharedPrefsManager.getStr(Constants.FCM_TOKEN))
        dashboards().takeLast(2).forEach { assertEquals("device_token=$token", it.query()) }
        assertEquals(token, server.table("customers")[0].asJsonObject["device_token"].asString)

        val orders = server.table("orders").map { it.asJsonObject }.filter { it["customer_id"].asInt == 101 }
        // Net amounts of this customer's orders with the given status.
        fun of(status: String) = orders.filter { it["order_status"].asString == status }.map { it["net_amt"].asDouble }
        val placed = of("Placed")
        val completed = of("Completed")
        val paid = server.table("payments").map { it.asJsonObject }
            .filter { it["customer_id"].asInt == 101 && it["status"].asString == "Approved" }.sumOf { it["amount"].asDouble }
        val credit = 1500000.0
        // Available is credit minus placed minus completed plus approved payments, clamped to
        // between 0 and credit and rounded to two decimals. For example, 1500000 − 200000 − 300000
        // + 100000 = 1100000, leaving 400000 outstanding.
        val available = Math.round(maxOf(0.0, minOf(credit, credit - placed.sum() - completed.sum() + paid)) * 100) / 100.0
        // #.## drops trailing zeros and the point for whole values, so 1100000.0 prints as
        // 1100000, like the total limit.
        val f = DecimalFormat("#.##")
        waitUntil { home.text(R.id.tvPlacedOrderCount) == "(${placed.size} Orders)" }
        assertEquals("Marlow Haulage Lda", home.text(R.id.tvUserName))
        assertEquals("MZN " + String.format(Locale.US, "%.2f", placed.sum()), home.text(R.id.tvPlacedOrderAmount))
        assertEquals("(${completed.size} Orders)", home.text(R.id.tvCompletedOrderCount))
        assertEquals("MZN " + String.format(Locale.US, "%.2f", completed.sum()), home.text(R.id.tvCompletedOrderAmount))
        assertEquals("MZN " + f.format(available), home.text(R.id.tvAvailableLimit))
        assertEquals("MZN 1500000", home.text(R.id.tvTotalLimit))
        assertEquals("MZN " + f.format(credit - available), home.text(R.id.tvOutStandingLimit))
        // The percentage is truncated: 1100000 × 100 / 1500000 = 73.33 gives 73.
        assertEquals((available * 100 / credit).toInt(), home.findViewById<ProgressBar>(R.id.progressLimit)!!.progress)
    }

    @Test
    fun anAuthorizedPersonSeesTheirNameAndTheSpinnerSwitchesTheChart() {
        val home = dashboard(AUTHORIZED, AUTHORIZED_PASSWORD)
        assertEquals("Ana Sitoe", home.text(R.id.tvUserName))
        val chart = home.findViewById<LineChart>(R.id.lineChat)!!
        // single throws unless the chart has exactly one data set.
        fun points() = chart.data.dataSets.single().entries.size
        // Label shown under the last x index.
        fun lastLabel() = chart.xAxis.valueFormatter.getFormattedValue(points() - 1f)
        val today = LocalDate.now()
        assertEquals(6, points())
        assertEquals(today.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH), lastLabel())

        val spinner = home.findViewById<Spinner>(R.id.spinnerType)!!
        // Selection 1 switches to seven points ending with today's weekday, and selection 0
        // returns to six ending with the current month.
        spinner.setSelection(1)
        waitUntil { points() == 7 }
        assertEquals(today.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH), lastLabel())
        spinner.setSelection(0)
        waitUntil { points() == 6 }
    }

    @Test
    fun placedAndCompletedOpenTheOrdersTabOnTheirTab() {
        val home = dashboard()
        val nav = home.findViewById<BottomNavigationView>(R.id.dashBordBottomNavView)!!
        home.click(R.id.layoutPlaced)
        assertTrue(home.shown(R.id.dashBoardNavHost) is OrderListFragment)
        assertEquals(R.id.categoryFragment, nav.selectedItemId)
        // Gives ViewPager2 time to settle on the page chosen for the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // The placed card opens page 0, and the completed card below opens page 1.
        assertEquals(0, home.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)

        // Back on home, the stored push token is sent at once: one more dashboard call.
        val before = dashboards().size
        home.click(R.id.homeFragment)
        waitUntil { home.text(R.id.tvUserName).isNotEmpty() }
        home.click(R.id.layoutCompletedOrder)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(1, home.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        assertEquals(before + 1, dashboards().size)
        assertEquals("device_token=" + SharedPrefsManager.getStr(Constants.FCM_TOKEN), dashboards().last().query())
    }

    @Test
    fun theBottomBarSwitchesTabsAndTheCentreButtonAddsAnOrder() {
        val home = login()
        val nav = home.findViewById<BottomNavigationView>(R.id.dashBordBottomNavView)!!
        // Each item tapped shows its fragment in the tab host and becomes the selected item.
        for ((item, screen) in listOf(
            R.id.categoryFragment to OrderListFragment::class.java,
            R.id.opportunitiesFragment to PaymentListFragment::class.java,
            R.id.profileFragment to ProfileFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java,
        )) {
            home.click(item)
            assertTrue(screen.isInstance(home.shown(R.id.dashBoardNavHost)))
            assertEquals(item, nav.selectedItemId)
        }
        // Tabs sit right above home and come back as they were left.
        home.click(R.id.categoryFragment)
        (home.shown(R.id.dashBoardNavHost) as OrderListFragment).binding.tabLayout.getTabAt(1)!!.select()
        // The second tab is selected, another tab is visited, and the orders tab must reopen on
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        home.click(R.id.opportunitiesFragment)
        home.click(R.id.categoryFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(1, home.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        val tabs = NavHostFragment.findNavController(home.shown(R.id.dashBoardNavHost)!!)
        assertEquals(R.id.homeFragment, tabs.previousBackStackEntry!!.destination.id)
        home.click(R.id.homeFragment)
        val shownHome = home.shown(R.id.dashBoardNavHost)
        // A second tap on the already shown home item keeps the same fragment instance.
        home.click(R.id.homeFragment)
        assertSame(shownHome, home.shown(R.id.dashBoardNavHost))

        home.click(R.id.ivAddOrder)
        assertTrue(home.shown() is AddOrderFragment)
    }
}
