package com.pelvivo.oms.common.utils

object Constants {
    /**
     * Intent extra carrying a notification payload; HomeActivity opens chat when it is present.
     */
    const val DATA_NOTIFICATION = "data_notification"
    const val FCM_TOKEN = "device_token"

    /**
     * Folders under the app's filesDir; the FileProvider paths must cover the receipt folder.
     */
    const val RECEIPT_IMAGE_DIRECTORY = "receipts"
    const val PAYMENT_PROOF_DIRECTORY = "payment_proof"
}
