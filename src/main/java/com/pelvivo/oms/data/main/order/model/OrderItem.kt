/*
 * Holds one order record as parsed from server JSON. Every field is nullable and mapped to its
 * snake_case key. The class is Parcelable, so the record can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the same twenty fields in the same order,
 * pairing each write with the matching read. CREATOR connects them when Android rebuilds the
 * object.
 */
package com.pelvivo.oms.data.main.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("order_no")
    val orderNo: String? = null,
    @SerializedName("customer_no")
    val customerNo: String? = null,
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("auth_person")
    val authPerson: String? = null,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("vehicle_no")
    val vehicleNo: String? = null,
    @SerializedName("emp_name")
    val empName: String? = null,
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("trip_no")
    val tripNo: String? = null,
    @SerializedName("driver_name")
    val driverName: String? = null,
    @SerializedName("net_amt")
    val netAmt: Double? = null,
    @SerializedName("order_status")
    val orderStatus: String? = null,
    @SerializedName("order_date")
    val orderDate: String? = null,
    @SerializedName("ord_rec_id")
    val ordRecId: Int? = null,
    @SerializedName("auth_mobile")
    val authMobile: String? = null,
    @SerializedName("qty")
    val qty: Double? = null,
    @SerializedName("actual_unit_price")
    val actualUnitPrice: Double? = null,
    @SerializedName("odo")
    val odo: String? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("plant_name")
    val plantName: String? = null

) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Strings use readString,
     * and nullable numbers use readValue with a safe cast, so a null that was written comes back
     * as null and not as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    /**
     * Numbers go through writeValue, which records a type tag and so keeps null, unlike
     * writeDouble or writeInt. If any line here is moved, the Parcel constructor needs the same
     * change, or later fields will be read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(customerNo)
        parcel.writeString(product)
        parcel.writeString(authPerson)
        parcel.writeString(customerName)
        parcel.writeString(vehicleNo)
        parcel.writeString(empName)
        parcel.writeString(otp)
        parcel.writeString(tripNo)
        parcel.writeString(driverName)
        parcel.writeValue(netAmt)
        parcel.writeString(orderStatus)
        parcel.writeString(orderDate)
        parcel.writeValue(ordRecId)
        parcel.writeString(authMobile)
        parcel.writeValue(qty)
        parcel.writeValue(actualUnitPrice)
        parcel.writeString(odo)
        parcel.writeValue(orderId)
        parcel.writeString(plantName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android looks for a static field with that name when it
     * unparcels the object.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }

}
