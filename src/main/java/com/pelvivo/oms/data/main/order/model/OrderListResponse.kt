/*
 * Gson-parsed list of orders plus the server's total record count; either may be null.
 */
package com.pelvivo.oms.data.main.order.model

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("data")
    val data: List<OrderItem>? = null,
    @SerializedName("total_records")
    val totalRecords: Int? = null
)
