package ca.talveno.mobile.android.grandpool

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.analytics.GPAnalyticsTracker.GPAnalyticsPosition

/**
 * Analytics tracker to use with the Grand Pool module.
 *
 * @property analyticsUseCase Provides access to analytics functions.
 */
class AndroidGPAnalyticsTracker(
    private val analyticsUseCase: AnalyticsUseCase
) : GPAnalyticsTracker {

    /**
     * Screen views carry no position, so all three strings pass through unchanged.
     */
    override fun onScreenViewed(name: String, title: String, section: String) {
        analyticsUseCase.onScreenViewed(name, title, section)
    }

    override fun onSignIn(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onSignIn(name, pageTitle, position.value)
    }

    override fun onSignUp(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onSignUp(name, pageTitle, position.value)
    }

    override fun onFindGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onFindGroup(name, pageTitle, position.value)
    }

    override fun onJoinGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onJoinGroup(name, pageTitle, position.value)
    }

    override fun onAcceptInviteGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onAcceptInviteGroup(name, pageTitle, position.value)
    }

    override fun onRejectInviteGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onRejectInviteGroup(name, pageTitle, position.value)
    }

    override fun onAcceptRequestGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onAcceptRequestGroup(name, pageTitle, position.value)
    }

    override fun onRejectRequestGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onRejectRequestGroup(name, pageTitle, position.value)
    }

    override fun onCreatePublicGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onCreatePublicGroup(name, pageTitle, position.value)
    }

    override fun onCreateGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onCreateGroup(name, pageTitle, position.value)
    }

    override fun onInviteParticipant(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onInviteParticipant(name, pageTitle, position.value)
    }

    override fun onLeaveGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onLeaveGroup(name, pageTitle, position.value)
    }

    override fun onDeleteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onDeleteGroup(name, pageTitle, position.value)
    }

    /**
     * Search events pass the count, the found flag and the text as they are, with no position.
     */
    override fun onSearchPerformed(resultsCount: Int, resultsFound: Boolean, searchText: String) {
        analyticsUseCase.onSearchPerformed(resultsCount, resultsFound, searchText)
    }

    override fun onFindParticipantToAddToGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onFindParticipantToAddToGroup(name, pageTitle, position.value)
    }

    override fun onRemoveParticipantFromGroup(
        name: String,
        pageTitle: String,
        position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onRemoveParticipantFromGroup(name, pageTitle, position.value)
    }

    override fun onSearchIntentShown(contentType: String) {
        analyticsUseCase.onSearchIntentShown(contentType)
    }

    override fun onSearchAbandoned(contentType: String) {
        analyticsUseCase.onSearchAbandoned(contentType)
    }

    override fun onNavigateToRDS(name: String, pageTitle: String, position: GPAnalyticsPosition) {
        analyticsUseCase.onNavigateToRDS(name, pageTitle, position.value)
    }

    /**
     * The use case takes position before url, the reverse of this method's parameter order, so the
     * arguments are swapped here.
     */
    override fun onSeeRules(
        name: String, pageTitle: String, url: String, position: GPAnalyticsPosition
    ) {
        analyticsUseCase.onSeeRules(name, pageTitle, position.value, url)
    }
}
