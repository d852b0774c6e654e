package com.pelvivo.oms.common.enums

/**
 * value is the order_status string the server sends and filters on.
 */
enum class OrderStatus(val value: String) {
    PLACED("Placed"),
    COMPLETED("Completed"),
    CANCELLED("Cancelled")
}
