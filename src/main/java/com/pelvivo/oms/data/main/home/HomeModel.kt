/*
 * Holds the order and credit summary that Gson parses from JSON. It has counts of placed and
 * completed orders, the credit limit and the amount still available, and two lists of expense
 * points.
 */
package com.pelvivo.oms.data.main.home

import com.google.gson.annotations.SerializedName

data class HomeModel(
    @field:SerializedName("placed_orders_count")
    val placedOrdersCount: Int? = null,

    @field:SerializedName("completed_orders_count")
    val completedOrdersCount: Int? = null,

    @field:SerializedName("limit_available")
    val limitAvailable: Double? = null,

    @field:SerializedName("credit_limit")
    val creditLimit: Double? = null,

    @field:SerializedName("completed_orders_amount")
    val completedOrdersAmount: Any? = null,

    @field:SerializedName("placed_orders_amount")
    val placedOrdersAmount: Any? = null,

    @field:SerializedName("spending_overview")
    val spendingOverview: List<SpendingOverviewItem?>? = null,

    @field:SerializedName("weekly_overview")
    val weeklyOverview: List<SpendingOverviewItem?>? = null
)
