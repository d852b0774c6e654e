package com.pelvivo.oms.common.utils

/**
 * The server is read from the system property oms.base_url when this object is first used, and
 * defaults to this machine.
 */
object URL {
    val BASE_URL: String = System.getProperty("oms.base_url", "http://127.0.0.1:8080/")
    val DOWNLOAD_SAMPLE_FILE = BASE_URL + "public/sample/bulk_order_sample.xlsx"
}
