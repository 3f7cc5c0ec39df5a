package com.evtara.media.sdk.usecase.analytics

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.Token

/**
 * Fans every AnalyticsReceiver callback out to each receiver in the list, in list order, with the
 * same arguments. It adds, drops and changes nothing, so any filtering or mapping of values
 * belongs in the receivers themselves.
 */
class AnalyticsAggregator(analyticsReceivers: List<AnalyticsReceiver>) : AnalyticsReceiver {
    /**
     * The list given to the constructor is kept as is. Order here is delivery order for every
     * event. An empty list makes every method a no-op. A receiver listed twice gets each event
     * twice. This aggregator is itself an AnalyticsReceiver, so listing it in its own list would
     * make each call recurse without end.
     */
    private val receivers: List<AnalyticsReceiver> = analyticsReceivers

    override fun onSearchPerformed(resultsCount: Int, resultsFound: Boolean, searchText: String) {
        // Calls run one after another on the caller's thread. If one receiver throws, the
        // exception leaves this method and the receivers after it miss that event. The same holds
        // for every method below.
        receivers.forEach { it.onSearchPerformed(resultsCount, resultsFound, searchText) }
    }

    /**
     * This overload is forwarded as its own call and is not routed to the three-argument version,
     * or the other way round. Each receiver sees exactly the overload the caller used, with
     * filtersApplied passed on even when it is null.
     */
    override fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String,
        filtersApplied: String?
    ) {
        receivers.forEach { it.onSearchPerformed(resultsCount, resultsFound, searchText, filtersApplied) }
    }

    override fun onAcceptInviteGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onAcceptInviteGroup(name, pageTitle, position) }
    }

    override fun onAcceptRequestGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onAcceptRequestGroup(name, pageTitle, position) }

    }

    override fun onAccountWelcomeButtonTapped(action: String, pageTitle: String) {
        receivers.forEach { it.onAccountWelcomeButtonTapped(action, pageTitle) }
    }

    override fun onAccountWelcomeLinkTapped(action: String, pageTitle: String, url: String) {
        receivers.forEach { it.onAccountWelcomeLinkTapped(action, pageTitle, url) }
    }

    override fun onAppSurveyCompleteLater(surveyId: String, pageTitle: String, name: String) {
        receivers.forEach { it.onAppSurveyCompleteLater(surveyId, pageTitle, name) }
    }

    override fun onAppSurveyDismiss(surveyId: String, pageTitle: String, name: String) {
        receivers.forEach { it.onAppSurveyDismiss(surveyId, pageTitle, name) }
    }

    override fun onAppSurveyServed(surveyId: String, pageTitle: String, message: String) {
        receivers.forEach { it.onAppSurveyServed(surveyId, pageTitle, message) }
    }

    override fun onAppSurveyStart(surveyId: String, pageTitle: String, name: String) {
        receivers.forEach { it.onAppSurveyStart(surveyId, pageTitle, name) }
    }

    override fun onArticleLink(
        analyticsContext: AcAnalyticsContext,
        url: String,
        type: AcAnalyticsReceiver.AcLinkType
    ) {
        receivers.forEach {
            it.onArticleLink(
                analyticsContext,
                url,
                type
            )
        }
    }

    /**
     * Reporting the error is itself a fan-out. A receiver that throws here cuts off the rest, as
     * with any other event.
     */
    override fun onArticleNonFatal(error: Throwable, values: Map<String, String>) {
        receivers.forEach { it.onArticleNonFatal(error, values) }
    }

    override fun onArticleShared(analyticsContext: AcAnalyticsContext, sharePlatform: String) {
        receivers.forEach { it.onArticleShared(analyticsContext, sharePlatform) }
    }

    /**
     * The V1 variant takes AnalyticsContext, not AcAnalyticsContext. It is forwarded separately
     * from onArticleShared, so a share reported through one is not also sent through the other.
     */
    override fun onArticleSharedV1(analyticsContext: AnalyticsContext, sharePlatform: String) {
        receivers.forEach { it.onArticleSharedV1(analyticsContext, sharePlatform) }
    }

    /**
     * papiCollectionId is the only nullable argument here and is passed on unchanged. Any default
     * for a missing value is up to each receiver.
     */
    override fun onArticleShelfContentViewed(
        analyticsContext: AcAnalyticsContext,
        contentId: String,
        contentName: String,
        shelfName: String,
        shelfId: String,
        positionVertical: Int,
        positionHorizontal: Int,
        papiCollectionId: String?
    ) {
        receivers.forEach {
            it.onArticleShelfContentViewed(
                analyticsContext,
                contentId,
                contentName,
                shelfName,
                shelfId,
                positionVertical,
                positionHorizontal,
                papiCollectionId
            )
        }
    }

    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {
        receivers.forEach { it.onArticleShown(analyticsContext) }
    }

    /**
     * The same Token instance goes to every receiver. A receiver that keeps it holds the same
     * object as the others.
     */
    override fun onAuthenticationTokenChanged(token: Token) {
        receivers.forEach { it.onAuthenticationTokenChanged(token) }
    }

    override fun onBetSelectionAdded(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onBetSelectionAdded(analyticsContext) }
    }

    override fun onBetSlipPageClearButton(analyticsContext: AnalyticsContext, name: String) {
        receivers.forEach { it.onBetSlipPageClearButton(analyticsContext, name) }
    }

    override fun onBetSlipPageLeagueButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
        receivers.forEach { it.onBetSlipPageLeagueButton(analyticsContext, url, name) }
    }

    override fun onBetSlipPagePlayButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
        receivers.forEach { it.onBetSlipPagePlayButton(analyticsContext, url, name) }
    }

    override fun onBetSlipPageRemoveButton(analyticsContext: AnalyticsContext, name: String) {
        receivers.forEach { it.onBetSlipPageRemoveButton(analyticsContext, name) }
    }

    override fun onBetSlipPageSeeMoreButton(analyticsContext: AnalyticsContext, name: String) {
        receivers.forEach { it.onBetSlipPageSeeMoreButton(analyticsContext, name) }
    }

    override fun onBetSlipPageSettingsButton(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onBetSlipPageSettingsButton(analyticsContext) }
    }

    override fun onBetSlipPageSignUpButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
        receivers.forEach { it.onBetSlipPageSignUpButton(analyticsContext, url, name) }
    }

    override fun onButtonActionEmailVerification(
        actionName: String,
        pageTitle: String,
        buttonName: String
    ) {
        receivers.forEach { it.onButtonActionEmailVerification(actionName, pageTitle, buttonName) }
    }

    override fun onCancelPlanAppStore(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onCancelPlanAppStore(analyticsContext) }
    }

    override fun onCreateGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onCreateGroup(name, pageTitle, position) }
    }

    override fun onCreatePublicGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onCreatePublicGroup(name, pageTitle, position) }
    }

    override fun onDeleteGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onDeleteGroup(name, pageTitle, position) }
    }

    override fun onDialogConfirmation(analyticsContext: AnalyticsContext, name: String) {
        receivers.forEach { it.onDialogConfirmation(analyticsContext, name) }
    }

    override fun onEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String) {
        receivers.forEach { it.onEmailVerificationStep(screenType, pageTitle, referringPage) }
    }

    override fun onEvent(analyticsContext: AnalyticsContext, eventName: String) {
        receivers.forEach { it.onEvent(analyticsContext, eventName) }
    }

    override fun onFavouriteToggled(
        analyticsContext: AnalyticsContext,
        leagueOrTeam: TeamEntity,
        toggleResult: ToggleResult
    ) {
        receivers.forEach { it.onFavouriteToggled(analyticsContext, leagueOrTeam, toggleResult) }
    }

    /**
     * The list is handed over as received. Every receiver sees the same list object, not a
     * per-receiver copy.
     */
    override fun onFavouritesChanged(favouriteTeamEntities: List<TeamEntity>) {
        receivers.forEach { it.onFavouritesChanged(favouriteTeamEntities) }
    }

    override fun onFindGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onFindGroup(name, pageTitle, position) }
    }

    override fun onFindParticipantToAddToGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onFindParticipantToAddToGroup(name, pageTitle, position) }
    }

    override fun onInviteParticipant(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onInviteParticipant(name, pageTitle, position) }
    }

    override fun onJasperInitializationError(
        analyticsContext: AnalyticsContext,
        throwable: Throwable
    ) {
        receivers.forEach { it.onJasperInitializationError(analyticsContext, throwable) }
    }

    override fun onJoinGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onJoinGroup(name, pageTitle, position) }
    }

    override fun onLaunchAR(analyticsContext: AnalyticsContext, buttonName: String) {
        receivers.forEach { it.onLaunchAR(analyticsContext, buttonName) }
    }

    override fun onLeaveGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onLeaveGroup(name, pageTitle, position) }
    }

    override fun onManageSubscriptionTapped(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onManageSubscriptionTapped(analyticsContext) }
    }

    /**
     * onNavigateToPlanList and onNavigateToPlanSelection take the same arguments but stay separate
     * events. Each is forwarded only under its own name.
     */
    override fun onNavigateToPlanList(analyticsContext: AnalyticsContext, plans: List<IapPlanViewData>) {
        receivers.forEach { it.onNavigateToPlanList(analyticsContext, plans) }
    }

    override fun onNavigateToPlanSelection(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) {
        receivers.forEach { it.onNavigateToPlanSelection(analyticsContext, plans) }
    }

    override fun onNavigateToRDS(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onNavigateToRDS(name, pageTitle, position) }
    }

    override fun onPageView(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onPageView(analyticsContext) }
    }

    /**
     * productPrice is passed as the raw Double and subscriptionPeriod may be null. No rounding,
     * currency handling or default period is applied before receivers see them.
     */
    override fun onPurchaseCompleted(
        analyticsContext: AnalyticsContext,
        productName: String,
        productSku: String,
        productPrice: Double,
        subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?,
        transactionId: String
    ) {
        receivers.forEach {
            it.onPurchaseCompleted(
                analyticsContext,
                productName,
                productSku,
                productPrice,
                subscriptionPeriod,
                transactionId
            )
        }
    }

    override fun onRejectInviteGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onRejectInviteGroup(name, pageTitle, position) }
    }

    override fun onRejectRequestGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onRejectRequestGroup(name, pageTitle, position) }
    }

    override fun onRemoveParticipantFromGroup(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onRemoveParticipantFromGroup(name, pageTitle, position) }
    }

    override fun onRequestRating(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onRequestRating(analyticsContext) }
    }

    override fun onRestorePurchaseTapped(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onRestorePurchaseTapped(analyticsContext) }
    }

    override fun onScheduleItemTapped(
        hasChannelFilter: Boolean,
        hasSearchFilter: Boolean,
        broadcastChannel: String,
        videoTitle: String
    ) {
        receivers.forEach {
            it.onScheduleItemTapped(
                hasChannelFilter,
                hasSearchFilter,
                broadcastChannel,
                videoTitle
            )
        }
    }

    override fun onScoreboardLeagueTitleTapped(
        analyticsContext: AnalyticsContext,
        league: TeamEntity.League,
        collapsed: Boolean
    ) {
        receivers.forEach {
            it.onScoreboardLeagueTitleTapped(
                analyticsContext,
                league,
                collapsed
            )
        }
    }

    /**
     * leagueIds is forwarded in the order given, so receivers can read the new league order from
     * it.
     */
    override fun onScoreboardReorderLeagues(
        analyticsContext: AnalyticsContext,
        leagueIds: List<String>
    ) {
        receivers.forEach { it.onScoreboardReorderLeagues(analyticsContext, leagueIds) }
    }

    override fun onScreenViewed(name: String, title: String, section: String) {
        receivers.forEach { it.onScreenViewed(name, title, section) }
    }

    override fun onSearchAbandoned(contentType: String) {
        receivers.forEach { it.onSearchAbandoned(contentType) }
    }

    override fun onSearchIntentShown(contentType: String) {
        receivers.forEach { it.onSearchIntentShown(contentType) }
    }

    override fun onSearchResultSelected(
        isLockedByPlan: Boolean,
        searchText: String,
        contentId: String,
        mediaId: String,
        contentShow: String,
        contentType: String
    ) {
        receivers.forEach {
            it.onSearchResultSelected(
                isLockedByPlan,
                searchText,
                contentId,
                mediaId,
                contentShow,
                contentType
            )
        }
    }

    override fun onSeeRules(name: String, pageTitle: String, position: String, url: String) {
        receivers.forEach { it.onSeeRules(name, pageTitle, position, url) }
    }

    override fun onSignIn(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onSignIn(name, pageTitle, position) }
    }

    override fun onSignUp(name: String, pageTitle: String, position: String) {
        receivers.forEach { it.onSignUp(name, pageTitle, position) }
    }

    override fun onSubscribeTapped(analyticsContext: AnalyticsContext) {
        receivers.forEach { it.onSubscribeTapped(analyticsContext) }
    }

    /**
     * renewalDate and currentDate are plain Strings and are passed through without parsing or
     * format checks.
     */
    override fun onSubscriptionModifyPlanCompleted(
        currentSku: String,
        newSku: String,
        renewalDate: String,
        currentDate: String
    ) {
        receivers.forEach {
            it.onSubscriptionModifyPlanCompleted(
                currentSku,
                newSku,
                renewalDate,
                currentDate
            )
        }
    }

    override fun onSubscriptionModifyPlanSelected(
        currentSku: String,
        newSku: String,
        renewalDate: String
    ) {
        receivers.forEach { it.onSubscriptionModifyPlanSelected(currentSku, newSku, renewalDate) }
    }

    override fun onUserSignInSuccess(token: Token) {
        receivers.forEach { it.onUserSignInSuccess(token) }
    }

    /**
     * Takes no arguments. Each receiver clears whatever user state it holds on its own, and they
     * do so in list order.
     */
    override fun onUserSignOut() {
        receivers.forEach { it.onUserSignOut() }
    }

    /**
     * Takes Token.Value, not the whole Token as in onUserSignInSuccess and
     * onAuthenticationTokenChanged.
     */
    override fun onUserSignedUp(analyticsContext: AnalyticsContext, token: Token.Value) {
        receivers.forEach { it.onUserSignedUp(analyticsContext, token) }
    }

    /**
     * widgetPosition may be null and is forwarded as null rather than replaced with a default
     * position.
     */
    override fun onVideoCollectionOpened(
        analyticsContext: AnalyticsContext,
        widgetPosition: Int?,
        collectionTitle: String,
        collectionId: String
    ) {
        receivers.forEach {
            it.onVideoCollectionOpened(
                analyticsContext,
                widgetPosition,
                collectionTitle,
                collectionId
            )
        }
    }

    /**
     * The nullable arguments videoCollectionTitle, widgetPosition, shelfType and papiId are passed
     * through unchanged. The call keeps the parameter order of the interface. Several adjacent
     * arguments share a type (String or Int), so a swapped argument here would still compile.
     */
    override fun onVideoViewed(
        analyticsContext: AnalyticsContext,
        videoCollectionId: String,
        contentId: String,
        mediaId: String,
        contentCategory: String,
        videoCollectionTitle: String?,
        videoTitle: String,
        tabName: String,
        widgetPosition: Int?,
        videoPosition: Int,
        shelfType: AnalyticsReceiver.ShelfType?,
        interactionType: AnalyticsReceiver.InteractionType,
        papiId: String?
    ) {
        receivers.forEach { it.onVideoViewed(
            analyticsContext,
            videoCollectionId,
            contentId,
            mediaId,
            contentCategory,
            videoCollectionTitle,
            videoTitle,
            tabName,
            widgetPosition,
            videoPosition,
            shelfType,
            interactionType,
            papiId
        )}
    }

    /**
     * Sets state on each receiver rather than reporting an event. Every receiver gets the same
     * page name, in list order.
     */
    override fun setCommonPageInteractionName(currentPageName: String) {
        receivers.forEach { it.setCommonPageInteractionName(currentPageName) }
    }
}
