package com.evtara.media.articles.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.res.Configuration

import com.evtara.media.articles.android.R

/**
 * Tablets may rotate freely, while phones stay in portrait but follow the sensor.
 */
val Context.defaultLayoutOrientation: Int
    get() = when {
        isTablet -> SCREEN_ORIENTATION_FULL_USER
        else -> SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

/**
 * Unwraps nested ContextWrappers until an Activity is found; returns null if the chain ends first.
 */
val Context.activity: Activity?
    get() {
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            // A null base context ends the search instead of looping.
            context = context.baseContext ?: return null
        }
        return null
    }

val Context.isTablet: Boolean
    get() = resources.getBoolean(R.bool.acIsTablet)

val Context.isInNightMode: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
