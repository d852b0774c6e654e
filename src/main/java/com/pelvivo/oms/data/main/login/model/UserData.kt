/*
 * Holds a user's account and customer fields as one immutable record, mapped from snake_case JSON
 * keys through Gson's SerializedName annotations.
 */
package com.pelvivo.oms.data.main.login.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves that
 * field null instead of failing the parse. The SerializedName keys are read only by Gson, while
 * kotlinx.serialization matches keys on the Kotlin property names such as lastAccess.
 */
@Serializable
data class UserData(

    @SerializedName("last_access")
    val lastAccess: String? = null,

    @SerializedName("customer_no")
    val customerNo: String? = null,

    @SerializedName("cus_payment_type")
    val cusPaymentType: String? = null,

    @SerializedName("auth_id")
    val authId: Int? = null,

    @SerializedName("customer_number")
    val customerNumber: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("cust_mobile")
    val custMobile: String? = null,

    @SerializedName("user_type")
    val userType: Int? = null,

    @SerializedName("cust_email")
    val custEmail: String? = null,

    @SerializedName("designation")
    val designation: String? = null,

    @SerializedName("customer_name")
    val customerName: String? = null,

    @SerializedName("customer_id")
    val customerId: Int? = null,

    @SerializedName("a_name")
    val aName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("username")
    val username: String? = null,
)
