package com.evtara.media.sdk.usecase.analytics.receiver

/**
 * Group, search and sign-in analytics hooks; most take a name, the page title and the element's
 * position.
 */
interface GPAnalyticsReceiver {
    fun onAcceptInviteGroup(name: String, pageTitle: String, position: String)
    fun onAcceptRequestGroup(name: String, pageTitle: String, position: String)
    fun onCreateGroup(name: String, pageTitle: String, position: String)
    fun onCreatePublicGroup(name: String, pageTitle: String, position: String)
    fun onDeleteGroup(name: String, pageTitle: String, position: String)
    fun onFindGroup(name: String, pageTitle: String, position: String)
    fun onFindParticipantToAddToGroup(name: String, pageTitle: String, position: String)
    fun onInviteParticipant(name: String, pageTitle: String, position: String)
    fun onJoinGroup(name: String, pageTitle: String, position: String)
    fun onLeaveGroup(name: String, pageTitle: String, position: String)
    fun onNavigateToRDS(name: String, pageTitle: String, position: String)
    fun onRejectInviteGroup(name: String, pageTitle: String, position: String)
    fun onRejectRequestGroup(name: String, pageTitle: String, position: String)
    fun onRemoveParticipantFromGroup(name: String, pageTitle: String, position: String)
    fun onScreenViewed(name: String, title: String, section: String)
    fun onSearchAbandoned(contentType: String)
    fun onSearchIntentShown(contentType: String)
    /**
     * resultsFound is passed separately from resultsCount, so implementations should not assume
     * the two agree.
     */
    fun onSearchPerformed(resultsCount: Int, resultsFound: Boolean, searchText: String)
    /**
     * Like the other group actions, but also carries the URL of the rules page being opened.
     */
    fun onSeeRules(name: String, pageTitle: String, position: String, url: String)
    fun onSignIn(name: String, pageTitle: String, position: String)
    fun onSignUp(name: String, pageTitle: String, position: String)

}
