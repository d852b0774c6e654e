/*
 * Hilt's root application class; it keeps the application context in a static field that is null
 * until onCreate has run.
 */
package com.pelvivo.oms.ui.app

import android.content.Context
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AppController : Hilt_AppController() {

    companion object {
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }
}
