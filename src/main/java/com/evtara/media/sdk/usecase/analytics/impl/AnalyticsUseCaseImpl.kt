package com.evtara.media.sdk.usecase.analytics.impl

import co.touchlab.kermit.Logger
import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.analytics.AnalyticsAggregator
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.Token
import org.koin.core.annotation.Single

/**
 * Koin registers this as a single instance, so every caller that asks for AnalyticsUseCase or
 * AnalyticsReceiver shares the same object and the same aggregator.
 */
@Single
open class AnalyticsUseCaseImpl(
    private val aggregator: AnalyticsAggregator
) : AnalyticsUseCase, AnalyticsReceiver {

    private val logger = Logger.withClass(AnalyticsUseCaseImpl::class)

    override fun onSearchPerformed(resultsCount: Int, resultsFound: Boolean, searchText: String) {
        aggregator.onSearchPerformed(resultsCount, resultsFound, searchText)
    }

    /**
     * This overload drops its referringPage argument: the page view is sent with a null page type
     * and with no referring page. Callers that need either value have to use the three-argument
     * overload that takes a pageType.
     */
    override fun trackPageView(
        pageSection: String,
        pageTitleParts: List<String>,
        referringPage: String?
    ) {
        // Named arguments are not used, so the order here must match the (pageSection, pageType,
        // pageTitleParts) overload. Swapping the null into another slot would pick a different
        // overload or fail to compile.
        trackPageView(pageSection, null, pageTitleParts)
    }

    override fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String,
        filtersApplied: String?
    ) {
        aggregator.onSearchPerformed(resultsCount, resultsFound, searchText, filtersApplied)
    }

    /**
     * Wraps plain strings in a CommonPageContext and sends it through onPageView. Page views built
     * from strings therefore reach the aggregator the same way as page views that come with a
     * prebuilt context.
     */
    override fun trackPageView(pageSection: String, pageType: String?, pageTitleParts: List<String>) {
        // The title parts are joined with commas only for this log line. For example, ["Scores",
        // "NHL"] is logged as "Scores,NHL". The list passed to the context is left as it is.
        logger.i { "Tracking page view: section = $pageSection, title parts = ${pageTitleParts.joinToString(",")}" }
        val pageContext =
            AnalyticsContext.CommonPageContext(pageSection, pageType, pageTitleParts)
        // Calls this class's own onPageView rather than calling the aggregator directly. Any
        // change made to onPageView also applies to page views coming from trackPageView.
        onPageView(pageContext)
    }

    override fun onAcceptInviteGroup(name: String, pageTitle: String, position: String) {
        aggregator.onAcceptInviteGroup(name, pageTitle, position)
    }

    override fun onAcceptRequestGroup(name: String, pageTitle: String, position: String) {
        aggregator.onAcceptRequestGroup(name, pageTitle, position)
    }

    override fun onAccountWelcomeButtonTapped(action: String, pageTitle: String) {
        aggregator.onAccountWelcomeButtonTapped(action, pageTitle)
    }

    override fun onAccountWelcomeLinkTapped(action: String, pageTitle: String, url: String) {
        aggregator.onAccountWelcomeLinkTapped(action, pageTitle, url)
    }

    override fun onAppSurveyCompleteLater(surveyId: String, pageTitle: String, name: String) {
        aggregator.onAppSurveyCompleteLater(surveyId, pageTitle, name)
    }

    override fun onAppSurveyDismiss(surveyId: String, pageTitle: String, name: String) {
        aggregator.onAppSurveyDismiss(surveyId, pageTitle, name)
    }

    override fun onAppSurveyServed(surveyId: String, pageTitle: String, message: String) {
        aggregator.onAppSurveyServed(surveyId, pageTitle, message)
    }

    override fun onAppSurveyStart(surveyId: String, pageTitle: String, name: String) {
        aggregator.onAppSurveyStart(surveyId, pageTitle, name)
    }

    override fun onArticleLink(
        analyticsContext: AcAnalyticsContext,
        url: String,
        type: AcAnalyticsReceiver.AcLinkType
    ) = aggregator.onArticleLink(analyticsContext, url, type)

    /**
     * Uses an expression body, so it returns whatever the aggregator returns. The same holds for
     * every other "= aggregator..." member in this class.
     */
    override fun onArticleNonFatal(error: Throwable, values: Map<String, String>) =
        aggregator.onArticleNonFatal(error, values)

    override fun onArticleShared(analyticsContext: AcAnalyticsContext, sharePlatform: String) {
        aggregator.onArticleShared(analyticsContext, sharePlatform)
    }

    override fun onArticleSharedV1(
        analyticsContext: AnalyticsContext,
        sharePlatform: String
    ) {
        aggregator.onArticleSharedV1(analyticsContext, sharePlatform)
    }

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
        aggregator.onArticleShelfContentViewed(analyticsContext,
            contentId,
            contentName,
            shelfName,
            shelfId,
            positionVertical,
            positionHorizontal,
            papiCollectionId)
    }

    override fun onArticleShown(analyticsContext: AcAnalyticsContext) =
        aggregator.onArticleShown(analyticsContext)

    override fun onAuthenticationTokenChanged(token: Token) =
        aggregator.onAuthenticationTokenChanged(token)

    override fun onBetSelectionAdded(analyticsContext: AnalyticsContext) =
        aggregator.onBetSelectionAdded(analyticsContext)

    override fun onBetSlipPageClearButton(analyticsContext: AnalyticsContext, name: String) =
        aggregator.onBetSlipPageClearButton(analyticsContext, name)

    override fun onBetSlipPageLeagueButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) = aggregator.onBetSlipPageLeagueButton(analyticsContext, url, name)

    override fun onBetSlipPagePlayButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) = aggregator.onBetSlipPagePlayButton(analyticsContext, url, name)

    override fun onBetSlipPageRemoveButton(analyticsContext: AnalyticsContext, name: String) =
        aggregator.onBetSlipPageRemoveButton(analyticsContext, name)

    override fun onBetSlipPageSeeMoreButton(analyticsContext: AnalyticsContext, name: String) =
        aggregator.onBetSlipPageSeeMoreButton(analyticsContext, name)

    override fun onBetSlipPageSettingsButton(analyticsContext: AnalyticsContext) =
        aggregator.onBetSlipPageSettingsButton(analyticsContext)

    override fun onBetSlipPageSignUpButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) = aggregator.onBetSlipPageSignUpButton(analyticsContext, url, name)

    override fun onButtonActionEmailVerification(
        actionName: String,
        pageTitle: String,
        buttonName: String
    ) {
        aggregator.onButtonActionEmailVerification(actionName, pageTitle, buttonName)
    }

    override fun onCancelPlanAppStore(analyticsContext: AnalyticsContext) {
        aggregator.onCancelPlanAppStore(analyticsContext)
    }

    override fun onCreateGroup(name: String, pageTitle: String, position: String) {
        aggregator.onCreateGroup(name, pageTitle, position)
    }

    override fun onCreatePublicGroup(name: String, pageTitle: String, position: String) {
        aggregator.onCreatePublicGroup(name, pageTitle, position)
    }

    override fun onDeleteGroup(name: String, pageTitle: String, position: String) {
        aggregator.onDeleteGroup(name, pageTitle, position)
    }

    override fun onDialogConfirmation(analyticsContext: AnalyticsContext, name: String) {
        aggregator.onDialogConfirmation(analyticsContext, name)
    }

    override fun onEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String) {
        aggregator.onEmailVerificationStep(screenType, pageTitle, referringPage)
    }

    override fun onEvent(analyticsContext: AnalyticsContext, eventName: String) =
        aggregator.onEvent(analyticsContext, eventName)

    override fun onFavoriteArticleAdded(articleId: String, title: String) =
        aggregator.onFavoriteArticleAdded(articleId, title)

    override fun onFavoriteArticleRemoved(articleId: String, title: String) =
        aggregator.onFavoriteArticleRemoved(articleId, title)

    override fun onFavouriteToggled(
        analyticsContext: AnalyticsContext,
        leagueOrTeam: TeamEntity,
        toggleResult: ToggleResult
    ) = aggregator.onFavouriteToggled(analyticsContext, leagueOrTeam, toggleResult)

    override fun onFavouritesChanged(favouriteTeamEntities: List<TeamEntity>)  =
        aggregator.onFavouritesChanged(favouriteTeamEntities)

    override fun onFindGroup(name: String, pageTitle: String, position: String) {
        aggregator.onFindGroup(name, pageTitle, position)
    }

    override fun onFindParticipantToAddToGroup(name: String, pageTitle: String, position: String) {
        aggregator.onFindParticipantToAddToGroup(name, pageTitle, position)
    }

    override fun onInviteParticipant(name: String, pageTitle: String, position: String) {
        aggregator.onInviteParticipant(name, pageTitle, position)
    }

    override fun onJasperInitializationError(
        analyticsContext: AnalyticsContext,
        throwable: Throwable
    ) =
        aggregator.onJasperInitializationError(analyticsContext, throwable)

    override fun onJoinGroup(name: String, pageTitle: String, position: String) {
        aggregator.onJoinGroup(name, pageTitle, position)
    }

    override fun onLaunchAR(analyticsContext: AnalyticsContext, buttonName: String) =
        aggregator.onLaunchAR(analyticsContext, buttonName)

    override fun onLeaveGroup(name: String, pageTitle: String, position: String) {
        aggregator.onLeaveGroup(name, pageTitle, position)
    }

    override fun onManageSubscriptionTapped(analyticsContext: AnalyticsContext) =
        aggregator.onManageSubscriptionTapped(analyticsContext)

    override fun onNavigateToPlanList(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) =
        aggregator.onNavigateToPlanList(analyticsContext, plans)

    override fun onNavigateToPlanSelection(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) =
        aggregator.onNavigateToPlanSelection(analyticsContext, plans)

    override fun onNavigateToRDS(name: String, pageTitle: String, position: String) {
        aggregator.onNavigateToRDS(name, pageTitle, position)
    }

    override fun onPageView(analyticsContext: AnalyticsContext) =
        aggregator.onPageView(analyticsContext)

    override fun onPurchaseCompleted(
        analyticsContext: AnalyticsContext,
        productName: String,
        productSku: String,
        productPrice: Double,
        subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?,
        transactionId: String
    ) =
        aggregator.onPurchaseCompleted(
            analyticsContext,
            productName,
            productSku,
            productPrice,
            subscriptionPeriod,
            transactionId
        )

    override fun onRejectInviteGroup(name: String, pageTitle: String, position: String) {
        aggregator.onRejectInviteGroup(name, pageTitle, position)
    }

    override fun onRejectRequestGroup(name: String, pageTitle: String, position: String) {
        aggregator.onRejectRequestGroup(name, pageTitle, position)
    }

    override fun onRemoveParticipantFromGroup(name: String, pageTitle: String, position: String) {
        aggregator.onRemoveParticipantFromGroup(name, pageTitle, position)
    }

    override fun onRequestRating(analyticsContext: AnalyticsContext) =
        aggregator.onRequestRating(analyticsContext)

    override fun onRestorePurchaseTapped(analyticsContext: AnalyticsContext) =
        aggregator.onRestorePurchaseTapped(analyticsContext)

    override fun onScheduleItemTapped(
        hasChannelFilter: Boolean,
        hasSearchFilter: Boolean,
        broadcastChannel: String,
        videoTitle: String
    ) =
        aggregator.onScheduleItemTapped(
            hasChannelFilter,
            hasSearchFilter,
            broadcastChannel,
            videoTitle
        )

    override fun onScoreboardLeagueTitleTapped(
        analyticsContext: AnalyticsContext,
        league: TeamEntity.League,
        collapsed: Boolean
    ) =
        aggregator.onScoreboardLeagueTitleTapped(analyticsContext, league, collapsed)

    override fun onScoreboardReorderLeagues(
        analyticsContext: AnalyticsContext,
        leagueIds: List<String>
    ) =
        aggregator.onScoreboardReorderLeagues(analyticsContext, leagueIds)

    override fun onScreenViewed(name: String, title: String, section: String) {
        aggregator.onScreenViewed(name, title, section)
    }

    override fun onSearchAbandoned(contentType: String) {
        aggregator.onSearchAbandoned(contentType)
    }

    override fun onSearchIntentShown(contentType: String) {
        aggregator.onSearchIntentShown(contentType)
    }

    override fun onSearchResultSelected(
        isLockedByPlan: Boolean,
        searchText: String,
        contentId: String,
        mediaId: String,
        contentShow: String,
        contentType: String
    ) {

        aggregator.onSearchResultSelected(
            isLockedByPlan,
            searchText,
            contentId,
            mediaId,
            contentShow,
            contentType
        )
    }

    override fun onSeeRules(name: String, pageTitle: String, position: String, url: String) {
        aggregator.onSeeRules(name, pageTitle, position, url)
    }

    override fun onSignIn(name: String, pageTitle: String, position: String) {
        aggregator.onSignIn(name, pageTitle, position)
    }

    override fun onSignUp(name: String, pageTitle: String, position: String) {
        aggregator.onSignUp(name, pageTitle, position)
    }

    override fun onSubscribeTapped(analyticsContext: AnalyticsContext) =
        aggregator.onSubscribeTapped(analyticsContext)

    override fun onSubscriptionModifyPlanCompleted(
        currentSku: String,
        newSku: String,
        renewalDate: String,
        currentDate: String
    ) =
        aggregator.onSubscriptionModifyPlanCompleted(
            currentSku,
            newSku,
            renewalDate,
            currentDate
        )

    override fun onSubscriptionModifyPlanSelected(
        currentSku: String,
        newSku: String,
        renewalDate: String
    ) =
        aggregator.onSubscriptionModifyPlanSelected(currentSku, newSku, renewalDate)

    override fun onUserSignInSuccess(token: Token) =
        aggregator.onUserSignInSuccess(token)

    override fun onUserSignOut() =
        aggregator.onUserSignOut()

    override fun onUserSignedUp(analyticsContext: AnalyticsContext, token: Token.Value) =
        aggregator.onUserSignedUp(analyticsContext, token)

    override fun onVideoCollectionOpened(
        analyticsContext: AnalyticsContext,
        widgetPosition: Int?,
        collectionTitle: String,
        collectionId: String
    ) =
        aggregator.onVideoCollectionOpened(
            analyticsContext,
            widgetPosition,
            collectionTitle,
            collectionId
        )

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
    ) =
        aggregator.onVideoViewed(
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
        )

    /**
     * Sets the interaction name without logging. setCurrentScreenName below reaches the same
     * aggregator call and also logs.
     */
    override fun setCommonPageInteractionName(currentPageName: String) =
        aggregator.setCommonPageInteractionName(currentPageName)

    /**
     * Despite the different name, this stores the screen name as the common page interaction name.
     * It is the same aggregator call used by setCommonPageInteractionName, with a log line added
     * first.
     */
    override fun setCurrentScreenName(currentScreenName: String) {
        logger.i { "Tracking event: setting interaction name = $currentScreenName" }
        aggregator.setCommonPageInteractionName(currentScreenName)
    }

    /**
     * Alias of onButtonActionEmailVerification: both send the same arguments to the same
     * aggregator method. Changes to one should be mirrored in the other.
     */
    override fun trackButtonActionEmailVerification(
        actionName: String,
        pageTitle: String,
        buttonName: String
    ) {
        aggregator.onButtonActionEmailVerification(actionName, pageTitle, buttonName)
    }

    /**
     * Alias of onEmailVerificationStep, forwarding to the same aggregator method with the same
     * arguments.
     */
    override fun trackEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String) {
        aggregator.onEmailVerificationStep(screenType, pageTitle, referringPage)
    }

    /**
     * Builds a CommonActionContext from the section alone, then goes through this class's onEvent.
     * Events tracked by section and events tracked with a full context end up on the same
     * aggregator path.
     */
    override fun trackEvent(pageSection: String, eventName: String) {
        logger.i { "Tracking event: section = $pageSection, event = $eventName" }
        val context = AnalyticsContext.CommonActionContext(pageSection)
        onEvent(context, eventName)
    }

    override fun trackSignedUp(pageSection: String, token: Token.Value) {
        // Builds the same kind of action context as trackEvent. Unlike trackEvent, it calls the
        // aggregator directly instead of going through onUserSignedUp, and it writes no log line.
        aggregator.onUserSignedUp(AnalyticsContext.CommonActionContext(pageSection), token)
    }
}
