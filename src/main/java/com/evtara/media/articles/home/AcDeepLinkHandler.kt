package com.evtara.media.articles.home

import android.content.Intent
import android.net.Uri
import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Given by the host app: opens an in-app deep link found in an article.
 */
interface AcDeepLinkHandler {
    /**
     * intent is an ACTION_VIEW intent carrying intentData, built by the reader from the link.
     */
    fun processDeepLinkIntentData(activity: AcMainActivity, intentData: Uri, intent: Intent, analyticsContext: AcAnalyticsContext)
}
