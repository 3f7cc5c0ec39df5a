package ca.talveno.mobile.android.common

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evtara.media.sdk.model.domain.AnalyticsContext

@SuppressLint("UnsafeProtectedBroadcastReceiver")
class ChooserBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Only article shares are reported; any other pending context leaves the receiver with
        // nothing to do.
        val articleContext = App.instance.pendingAnalyticsContext as? AnalyticsContext.ArticleContext ?: return

        // A missing chosen component becomes an empty string, which falls through to "other".
        val chosenComponent = intent?.extras?.getExtraValue(Intent.EXTRA_CHOSEN_COMPONENT)?.toString() ?: ""

        // Order matters: "messenger" is checked before "facebook" so a component name holding both
        // maps to messenger.
        val method = when {
            chosenComponent.contains("messenger", true) -> "messenger"
            chosenComponent.contains("facebook", true) -> "facebook"
            chosenComponent.contains("pinterest", true) -> "pinterest"
            chosenComponent.contains("twitter", true) -> "twitter"
            chosenComponent.contains("gmail", true) || chosenComponent.contains("outlook", true) -> "email"
            chosenComponent.contains("linkedin", true) -> "linked_in"
            else -> "other"
        }

        App.instance.serviceLocator.analyticsUseCase.onArticleSharedV1(articleContext, method)
        // Cleared after reporting so a later chooser callback cannot report the same article
        // twice.
        App.instance.pendingAnalyticsContext = null
    }
}

@Suppress("DEPRECATION")
private fun Bundle.getExtraValue(key: String): Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelable(key, Any::class.java)
} else {
    get(key)
}
