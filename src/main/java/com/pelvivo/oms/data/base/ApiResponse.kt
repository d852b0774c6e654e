/*
 * Generic reply wrapper that adds a nullable data payload to BaseResponse, with Parcelable hooks.
 */
package com.pelvivo.oms.data.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> : BaseResponse() {

    @SerializedName("data")
    var data: T? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant 1 is written, and data is not parceled.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ApiResponse<*>> {
        override fun createFromParcel(parcel: Parcel): ApiResponse<*> {
            parcel.readInt()
            // Restored instances are new ApiResponse<Any> objects with data null.
            return ApiResponse<Any>()
        }

        override fun newArray(size: Int): Array<ApiResponse<*>?> {
            return arrayOfNulls(size)
        }

    }
}
