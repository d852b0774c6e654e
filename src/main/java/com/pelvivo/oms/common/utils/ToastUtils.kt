package com.pelvivo.oms.common.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * A null message shows an empty toast.
     */
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
