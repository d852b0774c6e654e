package com.pelvivo.oms.ui.common

import androidx.lifecycle.ViewModel
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager

abstract class BaseViewModel : ViewModel() {

    /**
     * Built on every call, so a token refreshed in the meantime is sent.
     */
    fun getBaseHeader(): HashMap<String, String> =
        hashMapOf("Authorization" to "Bearer " + SharedPrefsManager.getStr("auth_token"))
}
