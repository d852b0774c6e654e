/*
 * Gson serializes this request body for placing an order. Each @SerializedName maps a camelCase
 * property to its snake_case JSON key. Every property is a nullable var that defaults to null, so
 * callers can create an empty request and fill it in step by step.
 */
package com.pelvivo.oms.data.main.order.model

import com.google.gson.annotations.SerializedName

/**
 * amount is a Double and orderId and authId are Ints, but quantity and tripNumber are sent as
 * strings.
 */
data class PlaceOrderRequest(
    @SerializedName("order_id")
    var orderId: Int? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("selected_plant")
    var selectedPlant: String? = null,
    @SerializedName("plant_name")
    var plantName: String? = null,
    @SerializedName("customer_type")
    var customerType: String? = null,
    @SerializedName("driver_name")
    var driverName: String? = null,
    @SerializedName("quantity")
    var quantity: String? = null,
    @SerializedName("auth_id")
    var authId: Int? = null,
    @SerializedName("auth_person")
    var authPerson: String? = null,
    @SerializedName("auth_mobile")
    var authMobile: String? = null,
    @SerializedName("vehicle_no")
    var vehicleNo: String? = null,
    @SerializedName("auth_email")
    var authEmail: String? = null,
    @SerializedName("fuel_type")
    var fuelType: String? = null,
    @SerializedName("trip_number")
    var tripNumber: String? = null,
    @SerializedName("device_type")
    var deviceType: String? = null
)
