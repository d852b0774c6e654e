/*
 * Gson model for one plant: a numeric id, a code and a description, all nullable and defaulting to
 * null.
 */
package com.pelvivo.oms.data.main.order.model

import com.google.gson.annotations.SerializedName

data class PlantListItem(
    @SerializedName("plant_id")
    val plantId: Int? = null,
    @SerializedName("plant_code")
    val plantCode: String? = null,
    @SerializedName("plant_desc")
    val plantDesc: String? = null
)
