/*
 * Carries the order-status filter, page size, page number and an optional order number when
 * requesting a page of orders.
 */
package com.pelvivo.oms.data.main.order.model

import com.google.gson.annotations.SerializedName

data class OrderListRequest(
    @SerializedName("order_status")
    val orderStatus: String? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("page_no")
    val pageNo: Int? = null,
    @SerializedName("order_no")
    val orderNo: String? = null
)
