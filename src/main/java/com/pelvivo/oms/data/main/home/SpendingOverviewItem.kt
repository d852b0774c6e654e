/*
 * Holds one total expense with its label, which is read from either the month key or the
 * day_of_Week key.
 */
package com.pelvivo.oms.data.main.home

import com.google.gson.annotations.SerializedName

data class SpendingOverviewItem(
    @field:SerializedName("total_expense")
    val totalExpense: Double? = null,

    @field:SerializedName("month", alternate = ["day_of_Week"])
    val month: String? = null
)
