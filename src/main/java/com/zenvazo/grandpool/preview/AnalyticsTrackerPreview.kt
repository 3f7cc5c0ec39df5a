package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.analytics.GPAnalyticsTracker.GPAnalyticsPosition

/**
 * Analytics tracker for previews where every event is a no-op, so nothing is recorded or sent. Use
 * it wherever a GPAnalyticsTracker is required but tracking must not happen. Each override takes
 * the same arguments as the real tracker and ignores them.
 */
class AnalyticsTrackerPreview : GPAnalyticsTracker {
    override fun onLeaveGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onSearchIntentShown(contentType: String) {
    }

    override fun onFindParticipantToAddToGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onSearchAbandoned(contentType: String) {
    }

    override fun onSearchPerformed(resultsCount: Int, resultsFound: Boolean, searchText: String) {
    }

    override fun onAcceptInviteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onSignIn(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onDeleteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onInviteParticipant(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onRejectInviteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onJoinGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onAcceptRequestGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onCreateGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onCreatePublicGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onRejectRequestGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onSignUp(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onFindGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onRemoveParticipantFromGroup(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }

    override fun onScreenViewed(name: String, title: String, section: String) {
    }

    /**
     * Also takes the rules url; it is ignored like every other argument.
     */
    override fun onSeeRules(name: String, pageTitle: String, url: String, position: GPAnalyticsPosition) {
    }

    override fun onNavigateToRDS(name: String, pageTitle: String, position: GPAnalyticsPosition) {
    }
}
