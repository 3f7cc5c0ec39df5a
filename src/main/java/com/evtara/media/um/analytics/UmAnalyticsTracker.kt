package com.evtara.media.um.analytics

import com.evtara.media.um.model.Token

/**
 * Analytics calls of the account screens; the app forwards them to its own analytics.
 */
interface UmAnalyticsTracker {
    fun setCurrentScreenName(currentScreenName: String)
    fun trackButtonActionEmailVerification(actionName: String, pageTitle: String, buttonName: String)
    fun trackEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String)
    fun trackEvent(pageSection: String, eventName: String)
    /**
     * referringPage may be null. The title is passed as parts, not one joined string.
     */
    fun trackPageView(pageSection: String, pageTitleParts: List<String>, referringPage: String?)
    /**
     * Takes the token value rather than the whole token.
     */
    fun trackSignedUp(pageSection: String, token: Token.Value)
}
