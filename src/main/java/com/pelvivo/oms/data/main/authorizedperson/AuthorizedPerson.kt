/*
 * Holds one authorised person as the server sends it, with JSON keys from SerializedName, and can
 * be passed through a Parcel: writeToParcel writes the seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelvivo.oms.data.main.authorizedperson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * status is "Y" for active and "N" for inactive; it is a var so the list can flip it in place.
 */
data class AuthorizedPerson(
    @SerializedName("auth_id")
    val authId: Int? = null,
    @SerializedName("a_name")
    val aName: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("status")
    var status: String? = null
) : Parcelable {
    /**
     * Reads values in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null authId distinct from 0; the constructor reads it with readValue
        // and as? Int.
        parcel.writeValue(authId)
        parcel.writeString(aName)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(designation)
        // Adding a field means adding it here and in the Parcel constructor at the same position,
        // or every later field reads shifted.
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizedPerson> {
        override fun createFromParcel(parcel: Parcel): AuthorizedPerson {
            return AuthorizedPerson(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizedPerson?> {
            return arrayOfNulls(size)
        }
    }
}
