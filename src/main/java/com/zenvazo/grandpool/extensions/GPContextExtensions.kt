package com.zenvazo.grandpool.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.platform.GPScreenDensity

@Composable
fun findWindow(): Window? {
  // Inside a dialog the view's parent owns a separate window; otherwise the activity window is
  // used.
  return (LocalView.current.parent as? DialogWindowProvider)?.window
      ?: LocalView.current.context.findWindow()
}

fun Context.findWindow(): Window? {
  return findActivity()?.window
}

fun Context.findActivity(): Activity? {
  var context = this

  // Walks baseContext links until an Activity is found; a context that isn't a wrapper yields
  // null.
  while (context is ContextWrapper) {
    if (context is Activity) return context

    context = context.baseContext
  }

  return null
}

val Context.gpIsTablet: Boolean
  get() = resources.getBoolean(R.bool.gp_is_tablet)

val Context.gpScreenDensity: GPScreenDensity
  get() {
    // Densities between the listed ranges (e.g. 213 or 280) fall into else and are treated as
    // XHDPI.
    return when (resources.displayMetrics.densityDpi) {
      in 120..160 -> GPScreenDensity.MDPI
      240 -> GPScreenDensity.HDPI
      in 320..Int.MAX_VALUE -> GPScreenDensity.XHDPI
      else -> GPScreenDensity.XHDPI
    }
  }

val Context.gpScreenOrientation: Int
  get() {
    // Tablets may rotate freely; phones are kept in portrait, either way up.
    return if (gpIsTablet) {
      ActivityInfo.SCREEN_ORIENTATION_FULL_USER
    } else {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
  }
