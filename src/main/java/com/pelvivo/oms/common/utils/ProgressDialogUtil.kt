package com.pelvivo.oms.common.utils

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * One dialog at a time: showing again replaces the one on screen, and one hide removes it.
 */
object ProgressDialogUtil {

    private var dialog: Dialog? = null

    fun showProgressDialog(context: Context) {
        hideProgressDialog()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }
}
