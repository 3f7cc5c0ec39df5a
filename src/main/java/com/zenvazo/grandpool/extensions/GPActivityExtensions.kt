package com.zenvazo.grandpool.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Returns false instead of throwing when no app can handle the intent, so the caller can show its
 * own fallback.
 */
fun Activity.openEmailApp(emailAddress: String): Boolean {
  val intent = Intent(Intent.ACTION_SENDTO)
  intent.type = "text/plain"
  intent.data = Uri.parse("mailto:")
  intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))

  return try {
    startActivity(intent)
    true
  } catch (exception: ActivityNotFoundException) {
    LogInstrumentation.e("ActivityExtensions.kt", "Failed to open email app")
    false
  }
}

/**
 * A missing store app is only logged; the caller gets no result and the user sees nothing.
 */
fun Activity.openPlayStore() {
  val uri = "market://details?id=${applicationContext.packageName}"

  try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
  } catch (exception: ActivityNotFoundException) {
    LogInstrumentation.e("ActivityExtensions.kt", "Failed to open Google Play Store with uri $uri")
  }
}
