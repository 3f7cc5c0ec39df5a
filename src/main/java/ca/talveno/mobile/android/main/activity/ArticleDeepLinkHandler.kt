package ca.talveno.mobile.android.main.activity

import android.content.Intent
import android.net.Uri
import com.evtara.media.articles.home.AcDeepLinkHandler
import com.evtara.media.articles.home.AcMainActivity
import com.evtara.media.articles.model.analytics.AcAnalyticsContext

object ArticleDeepLinkHandler : AcDeepLinkHandler {
    override fun processDeepLinkIntentData(
        activity: AcMainActivity,
        intentData: Uri,
        intent: Intent,
        analyticsContext: AcAnalyticsContext,
    ) {
        // Does nothing when the URI yields no bundle, leaving the intent unchanged.
        getBundleFromDeepLinkIntentData(intentData)?.let {
            intent.apply {
                // Clear top with single top reuses an existing activity instance and drops screens
                // above it instead of stacking a new one.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(it)
            }
            activity.handleNewIntentNavigation(
                intent = intent,
                uri = intentData,
            )
        }
    }
}
