package com.zenvazo.grandpool.analytics

/**
 * Callers report user actions through this interface; each action carries a screen name, a page
 * title and where on the page the control sits.
 */
interface GPAnalyticsTracker {

    /**
     * Section defaults to the single top level, so callers pass only name and title.
     */
    fun onScreenViewed(name: String, title: String, section: String = GPAnalyticsConstants.SECTION_LEVEL_1)

    /**
     * value is the string reported, not the enum name.
     */
    enum class GPAnalyticsPosition(val value: String) {
        TOP("top"),
        MIDDLE("middle"),
        BOTTOM("bottom"),
    }

    // Hub

    fun onSeeRules(name: String, pageTitle: String, url: String, position: GPAnalyticsPosition = GPAnalyticsPosition.BOTTOM)

    // Groups

    fun onCreateGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    /**
     * Default positions differ per action and reflect where the control is placed; pass an
     * explicit position if the layout moves.
     */
    fun onCreatePublicGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onDeleteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onFindGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onJoinGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onLeaveGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onInviteParticipant(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.MIDDLE)

    fun onFindParticipantToAddToGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.MIDDLE)

    fun onRemoveParticipantFromGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.BOTTOM)

    fun onAcceptRequestGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onAcceptInviteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onRejectRequestGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    fun onRejectInviteGroup(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.TOP)

    // Global

    fun onSignUp(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.BOTTOM)

    fun onSignIn(name: String, pageTitle: String, position: GPAnalyticsPosition = GPAnalyticsPosition.BOTTOM)

    fun onNavigateToRDS(name: String, pageTitle: String, position: GPAnalyticsPosition)

    /**
     * fired when the hook is ready to inform the observer that a search
     * has been performed with the input {String}
     *
     * @param resultsCount Int
     * @param resultsFound Boolean
     * @param searchText String
     */
    fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String,
    )

    /**
     * fired when the hook is ready to inform the observer that a search
     * has been abandoned
     *
     * @param contentType String
     */
    fun onSearchAbandoned(contentType: String)

    /**
     * fired when the hook is ready to inform the observer that a search
     * should happen
     *
     * @param contentType String
     */
    fun onSearchIntentShown(contentType: String)

}
