/*
 * Carries the status code and message of a server reply, read from JSON through the SerializedName
 * keys and passed between components as a Parcelable; writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.pelvivo.oms.data.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The status and message every reply carries; error bodies are parsed into this type as well.
 */
open class BaseResponse : Parcelable {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue, not writeInt, so a null status survives the round trip and reads back as
        // null.
        parcel.writeValue(status)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse().apply {
                status = parcel.readValue(Int::class.java.classLoader) as? Int
                message = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
