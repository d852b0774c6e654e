/*
 * Holds user profile fields, each nullable and defaulting to null, so an instance can be built
 * from partial data.
 */
package com.pelvivo.oms.data.onboard.login.model

/**
 * As a data class, equality and copy cover all sixteen fields.
 */
data class UserData (
    var id: Int? = null,
    var full_name: String?= null,
    var user_name: String?= null,
    var email: String?= null,
    var gender: String?= null,
    var dob: String?= null,
    var profile_img: String?= null,
    var registered_type: Int?= null,
    var device_token: String?= null,
    var apple_id_token: String?= null,
    var status: Int?= null,
    var website: String?= null,
    var user_bio: String?= null,
    var base_path: String?=null,
    var last_access: String?=null,
    var is_new_user: Int?=null
)
