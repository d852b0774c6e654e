/*
 * Tests the orders list. It has three status tabs, each a ChildOrderListFragment that pages
 * customer 101's orders 15 at a time from getCustomerOrderList. The tests cover search, the edit
 * icon on placed rows, and row taps that open details. The top-level helpers openOrderTab and
 * orderRow are shared with OrderDetailsTest. Expected values come from the server's orders table
 * and its request log, so the tests follow whatever the seed data holds rather than fixed lists.
 */
package com.pelvivo.oms.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.data.main.order.model.OrderItem
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.order.add.AddOrderFragment
import com.pelvivo.oms.ui.main.order.details.OrderDetailsFragment
import com.pelvivo.oms.ui.main.order.list.ChildOrderListFragment
import com.pelvivo.oms.ui.main.order.list.OrderListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Opens the orders tab with the bottom bar, picks tab [tab] and waits for its first page. */
fun AppTest.openOrderTab(home: HomeActivity, tab: Int = 0): ChildOrderListFragment {
    // The categoryFragment item of the bottom bar switches the dashboard host to the orders list.
    home.click(R.id.categoryFragment)
    val orders = home.shown(R.id.dashBoardNavHost) as OrderListFragment
    orders.binding.tabLayout.getTabAt(tab)!!.select()
    // Idling the main looper lets the pager create the selected page before it is looked up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, which with default
    // ids equals the position.
    val page = orders.childFragmentManager.findFragmentByTag("f$tab") as ChildOrderListFragment
    // Waits for the first page to arrive from the server.
    waitUntil { page.adapter.items.isNotEmpty() }
    return page
}

/** The row view at [position], once laid out. */
fun AppTest.orderRow(page: ChildOrderListFragment, position: Int): View {
    var holder: RecyclerView.ViewHolder? = null
    // A view holder exists only once the recycler has laid out that position. also keeps it so it
    // can be returned after the wait.
    waitUntil { page.binding.rvOrderList.findViewHolderForAdapterPosition(position).also { holder = it } != null }
    return holder!!.itemView
}

class OrderListTest : AppTest() {

    /**
     * Customer 101 is the logged-in customer. The status is matched exactly as stored on the
     * server.
     */
    private fun orderNos(status: String) = server.table("orders").map { it.asJsonObject }
        .filter { it["customer_id"].asInt == 101 && it["order_status"].asString == status }
        .map { it["order_no"].asString }

    /**
     * Parses each list request's body as JSON, so tests can read the status, limit, page_no and
     * order_no that were sent.
     */
    private fun listCalls() = server.requests().filter { it.path() == "api/getCustomerOrderList" }
        .map { JsonParser.parseString(it.body()).asJsonObject }

    private fun shownNos(page: ChildOrderListFragment) = page.adapter.items.map { it.orderNo }

    @Test
    fun ordersTabListsPlacedOrdersAndARowOpensItsDetails() {
        val home = login()
        val placed = openOrderTab(home)
        val orders = home.shown(R.id.dashBoardNavHost) as OrderListFragment
        assertEquals(listOf("Placed", "Completed", "Canceled"),
            (0..2).map { orders.binding.tabLayout.getTabAt(it)!!.text.toString() })
        val all = orderNos("Placed")
        // The first page holds at most 15 rows. For example, 40 placed orders give 15 rows and 7
        // give 7.
        assertEquals(minOf(15, all.size), placed.adapter.items.size)
        assertTrue(all.containsAll(shownNos(placed)))
        val sent = listCalls().last()
        assertEquals("Placed", sent["order_status"].asString)
        assertEquals(15, sent["limit"].asInt)
        assertEquals(1, sent["page_no"].asInt)

        val first = placed.adapter.items[0]
        val row = orderRow(placed, 0)
        assertEquals(first.orderNo, row.findViewById<TextView>(R.id.tvOrderNumber)!!.text.toString())
        // The quantity cell shows the item's qty with the "(in Ltrs)" suffix.
        assertEquals("${first.qty}(in Ltrs)", row.findViewById<TextView>(R.id.tvQyt)!!.text.toString())
        row.performClick()
        val details = home.shown() as OrderDetailsFragment
        // The tapped row's OrderItem reaches the details fragment under "ORDER_ITEM", equal to the
        // adapter's item.
        assertEquals(first, details.requireArguments().getParcelable<OrderItem>("ORDER_ITEM"))
    }

    @Test
    fun onlyPlacedRowsOfferEditAndItOpensTheEditForm() {
        val home = login()
        // The tab title reads "Canceled", but the server's status value is "Cancelled".
        for ((tab, status) in listOf(1 to "Completed", 2 to "Cancelled")) {
            val page = openOrderTab(home, tab)
            assertTrue(orderNos(status).containsAll(shownNos(page)))
            assertEquals(View.GONE, orderRow(page, 0).findViewById<View>(R.id.ivEdit)!!.visibility)
        }
        val placed = openOrderTab(home, 0)
        val edit = orderRow(placed, 0).findViewById<View>(R.id.ivEdit)!!
        assertEquals(View.VISIBLE, edit.visibility)
        edit.performClick()
        val form = home.shown() as AddOrderFragment
        assertEquals(placed.adapter.items[0], form.requireArguments().getParcelable<OrderItem>("ORDER_ITEM"))
    }

    @Test
    fun scrollingToTheLastRowLoadsTheNextPageUntilAllAreIn() {
        val home = login()
        val placed = openOrderTab(home)
        val total = orderNos("Placed").size
        // Paging can only be tested if the seed data holds more than one page of placed orders.
        assertTrue(total > 15)
        // A failed next page is asked for again on the next scroll.
        server.interpose("api/getCustomerOrderList", 500, "application/json", """{"status":500,"message":"Server error"}""")
        val before = listCalls().size
        placed.binding.rvOrderList.scrollToPosition(placed.adapter.items.size - 1)
        // Waits until the failed call has gone out and loading has ended, so the next scroll
        // starts from an idle list.
        waitUntil { listCalls().size == before + 1 && !placed.isLoading }
        // Stays 1 because the failed request added no rows.
        var page = 1
        while (placed.adapter.items.size < total) {
            // Scrolling up a little first makes the jump back to the last row move the list again.
            placed.binding.rvOrderList.scrollBy(0, -10)
            placed.binding.rvOrderList.scrollToPosition(placed.adapter.items.size - 1)
            page++
            waitUntil { placed.adapter.items.size == minOf(15 * page, total) }
            assertEquals(page, listCalls().last()["page_no"].asInt)
        }
        // Sorted equality shows that every placed order is listed exactly once.
        assertEquals(orderNos("Placed").sorted(), shownNos(placed).map { it!! }.sorted())
        val calls = listCalls().size
        placed.binding.rvOrderList.scrollBy(0, -10)
        // Once all rows are in, scrolling to the end again must not send another list call.
        placed.binding.rvOrderList.scrollToPosition(total - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(calls, listCalls().size)
    }

    @Test
    fun searchReplacesTheRowsAndShowsNoResultWhenNothingMatches() {
        val home = login()
        val placed = openOrderTab(home)
        // Uses the fourth row, so the match is not simply the first row.
        val target = placed.adapter.items[3].orderNo!!
        placed.binding.etSearch.setText(target)
        waitUntil { shownNos(placed) == listOf(target) }
        // A search is sent as order_no and restarts at page 1.
        assertEquals(target, listCalls().last()["order_no"].asString)
        assertEquals(1, listCalls().last()["page_no"].asInt)
        assertEquals(View.GONE, placed.binding.tvNoResult.visibility)

        placed.binding.etSearch.setText("NO-SUCH-ORDER")
        waitUntil { placed.adapter.items.isEmpty() }
        assertEquals(View.VISIBLE, placed.binding.tvNoResult.visibility)

        placed.binding.etSearch.setText("")
        // Clearing the search brings back the unfiltered first page.
        waitUntil { placed.adapter.items.size == minOf(15, orderNos("Placed").size) }
        assertEquals(View.GONE, placed.binding.tvNoResult.visibility)
    }

    @Test
    fun theOrderTabsComeBackWithTheirStatusWhenTheScreenIsRecreated() {
        val home = login()
        openOrderTab(home, 1)
        // recreate() destroys and rebuilds the activity. Finding tag "f1" again shows the selected
        // tab came back with the Completed status.
        val again = homeController.recreate().get()
        val orders = again.shown(R.id.dashBoardNavHost) as OrderListFragment
        val page = orders.childFragmentManager.findFragmentByTag("f1") as ChildOrderListFragment
        waitUntil { page.adapter.items.isNotEmpty() }
        assertTrue(orderNos("Completed").containsAll(shownNos(page)))
    }
}
