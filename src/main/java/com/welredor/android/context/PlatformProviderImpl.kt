package com.welredor.android.context

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

/** Use this class to identify correct platform */
internal class PlatformProviderImpl(val context: Context) : PlatformProvider {

    override val platform: Platform

    init {
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER

        // Amazon devices whose model contains "AFT", or any device with the fire_tv system
        // feature, count as Fire TV before any UI mode check.
        platform = if (manufacturer.contains("Amazon") && model.contains("AFT")) {
            Platform.FIRE_TV
        } else if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            Platform.FIRE_TV
        } else if (manufacturer.contains("Amazon")) {
            // Other Amazon devices are Fire when the model contains "KF"; otherwise they go
            // through the same television UI mode check as non-Amazon devices.
            if (model.contains("KF")) {
                Platform.FIRE
            } else if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                Platform.ANDROID_TV
            } else {
                Platform.ANDROID
            }
        } else if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            Platform.ANDROID_TV
        } else {
            Platform.ANDROID
        }
    }
}
