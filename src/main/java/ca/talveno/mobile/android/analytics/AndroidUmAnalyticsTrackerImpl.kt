package ca.talveno.mobile.android.analytics

import ca.talveno.mobile.android.common.App

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.model.Token

/**
 * Forwards every UM tracking call unchanged to the app's analytics use case, so event names and
 * parameters are defined there.
 */
class AndroidUmAnalyticsTrackerImpl(var app: App) : UmAnalyticsTracker {
    override fun setCurrentScreenName(currentScreenName: String) {
        app.serviceLocator.analyticsUseCase.setCurrentScreenName(currentScreenName)
    }

    override fun trackButtonActionEmailVerification(
        actionName: String,
        pageTitle: String,
        buttonName: String
    ) {
        app.serviceLocator.analyticsUseCase.trackButtonActionEmailVerification(actionName, pageTitle, buttonName)
    }

    override fun trackEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String) {
        app.serviceLocator.analyticsUseCase.trackEmailVerificationStep(screenType, pageTitle, referringPage)
    }

    override fun trackEvent(pageSection: String, eventName: String) {
        app.serviceLocator.analyticsUseCase.trackEvent(pageSection, eventName)
    }

    override fun trackPageView(pageSection: String, pageTitleParts: List<String>, referringPage: String?) {
        app.serviceLocator.analyticsUseCase.trackPageView(pageSection, pageTitleParts, referringPage)
    }

    override fun trackSignedUp(pageSection: String, token: Token.Value) {
        app.serviceLocator.analyticsUseCase.trackSignedUp(pageSection, token)
    }
}
