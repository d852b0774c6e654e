/*
 * Holds one payment record as Gson decodes it, with each property bound to its snake_case JSON
 * key.
 */
package com.pelvivo.oms.data.main.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a missing key stays null. amount is typed Any?,
 * so callers must check its runtime type before using it as a number.
 */
data class PaymentItem(
    @SerializedName("pop")
    val pop: String? = null,

    @SerializedName("amount")
    val amount: Any? = null,

    @SerializedName("customer_number")
    val customerNumber: String? = null,

    @SerializedName("ben_bank")
    val benBank: String? = null,

    @SerializedName("ref_no")
    val refNo: String? = null,

    @SerializedName("rec_id")
    val recId: Int? = null,

    @SerializedName("added_on")
    val addedOn: String? = null,

    @SerializedName("payment_date")
    val paymentDate: String? = null,

    @SerializedName("remarks")
    val remarks: String? = null,

    @SerializedName("status")
    val status: String? = null
)
