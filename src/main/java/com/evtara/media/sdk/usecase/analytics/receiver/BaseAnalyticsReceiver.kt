package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.Token

/**
 * Every member here is an empty override, so a subclass overrides only the events it reports and
 * silently drops the rest. A new event added to AnalyticsReceiver needs a no-op body here, or
 * every subclass must implement it.
 */
abstract class BaseAnalyticsReceiver : AnalyticsReceiver {
    override fun onBetSelectionAdded(analyticsContext: AnalyticsContext) {}
    override fun onBetSlipPageRemoveButton(
        analyticsContext: AnalyticsContext,
        name: String
    ) {
    }

    override fun onBetSlipPageSettingsButton(analyticsContext: AnalyticsContext) {}
    override fun onBetSlipPageSignUpButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
    }

    override fun onBetSlipPageLeagueButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
    }

    override fun onBetSlipPageClearButton(
        analyticsContext: AnalyticsContext,
        name: String
    ) {
    }

    override fun onBetSlipPageSeeMoreButton(
        analyticsContext: AnalyticsContext,
        name: String
    ) {
    }

    override fun onBetSlipPagePlayButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
    }

    override fun onScoreboardReorderLeagues(
        analyticsContext: AnalyticsContext,
        leagueIds: List<String>,
    ) {
    }

    override fun onScoreboardLeagueTitleTapped(
        analyticsContext: AnalyticsContext,
        league: TeamEntity.League,
        collapsed: Boolean,
    ) {
    }

    /**
     * This receives the whole current favourites list, not a change delta. An override that needs
     * additions or removals must compare the list with the previous one.
     */
    override fun onFavouritesChanged(favouriteTeamEntities: List<TeamEntity>) {}
    override fun onEvent(
        analyticsContext: AnalyticsContext,
        eventName: String
    ) {
    }

    /**
     * Article callbacks take AcAnalyticsContext, the articles module's own context type, not
     * AnalyticsContext. A receiver that handles both page views and article views must read each
     * type separately.
     */
    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {}

    override fun onJasperInitializationError(
        analyticsContext: AnalyticsContext,
        throwable: Throwable
    ) {
    }

    override fun onCancelPlanAppStore(analyticsContext: AnalyticsContext) {}

    /**
     * toggleResult carries the outcome of the toggle, so an override can tell whether the
     * favourite was added or removed without reading stored state.
     */
    override fun onFavouriteToggled(
        analyticsContext: AnalyticsContext,
        leagueOrTeam: TeamEntity,
        toggleResult: ToggleResult
    ) {
    }

    override fun onLaunchAR(analyticsContext: AnalyticsContext, buttonName: String) {}
    override fun onManageSubscriptionTapped(analyticsContext: AnalyticsContext) {}
    override fun onNavigateToRDS(name: String, pageTitle: String, position: String) {}

    override fun onPageView(analyticsContext: AnalyticsContext) {}
    override fun onRequestRating(analyticsContext: AnalyticsContext) {}
    override fun onRestorePurchaseTapped(analyticsContext: AnalyticsContext) {}
    override fun onSubscribeTapped(analyticsContext: AnalyticsContext) {}
    override fun onUserSignInSuccess(token: Token) {}


    override fun onAuthenticationTokenChanged(token: Token) {}
    override fun onUserSignOut() {}
    /**
     * Dates here are plain Strings, so any format checking or parsing belongs to the override.
     */
    override fun onSubscriptionModifyPlanSelected(
        currentSku: String,
        newSku: String,
        renewalDate: String
    ) {
    }

    override fun onSubscriptionModifyPlanCompleted(
        currentSku: String,
        newSku: String,
        renewalDate: String,
        currentDate: String
    ) {
    }


    override fun onNavigateToPlanList(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) {
    }

    /**
     * subscriptionPeriod is nullable, so an override must handle a purchase that has no period.
     * The price arrives as a Double, so an override that sums or compares prices is subject to
     * floating-point rounding.
     */
    override fun onPurchaseCompleted(
        analyticsContext: AnalyticsContext,
        productName: String,
        productSku: String,
        productPrice: Double,
        subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?,
        transactionId: String
    ) {
    }

    override fun onNavigateToPlanSelection(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) {
    }

    override fun onDialogConfirmation(analyticsContext: AnalyticsContext, name: String) {}

    override fun onUserSignedUp(analyticsContext: AnalyticsContext, token: Token.Value) {
    }

    /**
     * Default is a no-op, so the page name passed here is stored nowhere unless a subclass keeps
     * it. Later events then carry no page interaction name from this base.
     */
    override fun setCommonPageInteractionName(currentPageName: String) {

    }

    /**
     * papiCollectionId is nullable while the two positions are plain Ints, so only the collection
     * id can be absent.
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

    }

    override fun onArticleShared(analyticsContext: AcAnalyticsContext, sharePlatform: String) {

    }

    override fun onArticleLink(
        analyticsContext: AcAnalyticsContext,
        url: String,
        type: AcAnalyticsReceiver.AcLinkType
    ) {

    }

    /**
     * Several fields here are nullable: collection title, widget position, shelf type and papiId.
     * An override must map each null to an explicit value rather than assume it is present.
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

    }

    override fun onVideoCollectionOpened(
        analyticsContext: AnalyticsContext,
        widgetPosition: Int?,
        collectionTitle: String,
        collectionId: String
    ) {

    }

    override fun onEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String) {

    }

    override fun onButtonActionEmailVerification(
        actionName: String,
        pageTitle: String,
        buttonName: String
    ) {

    }

    override fun onScheduleItemTapped(
        hasChannelFilter: Boolean,
        hasSearchFilter: Boolean,
        broadcastChannel: String,
        videoTitle: String
    ) {

    }

    override fun onSearchIntentShown(contentType: String) {

    }

    override fun onSearchAbandoned(contentType: String) {

    }

    override fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String
    ) {

    }

    /**
     * This overload does not forward to the three-argument onSearchPerformed, and that one does
     * not forward here. A subclass that overrides only one of them records nothing for calls that
     * arrive through the other.
     */
    override fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String,
        filtersApplied: String?
    ) {

    }

    override fun onSearchResultSelected(
        isLockedByPlan: Boolean,
        searchText: String,
        contentId: String,
        mediaId: String,
        contentShow: String,
        contentType: String
    ) {

    }

    /**
     * This is separate from onArticleShared, which takes an AcAnalyticsContext. Overriding one
     * does not capture shares reported through the other, so a receiver that tracks all shares
     * must override both.
     */
    override fun onArticleSharedV1(analyticsContext: AnalyticsContext, sharePlatform: String) {

    }

    override fun onSignIn(name: String, pageTitle: String, position: String) {

    }

    override fun onSignUp(name: String, pageTitle: String, position: String) {

    }

    override fun onScreenViewed(name: String, title: String, section: String) {

    }

    override fun onInviteParticipant(name: String, pageTitle: String, position: String) {

    }

    override fun onFindParticipantToAddToGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onCreateGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onCreatePublicGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onFindGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onJoinGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onLeaveGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onDeleteGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onRemoveParticipantFromGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onAcceptInviteGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onRejectInviteGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onAcceptRequestGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onRejectRequestGroup(name: String, pageTitle: String, position: String) {

    }

    override fun onSeeRules(name: String, pageTitle: String, position: String, url: String) {
    }


    /**
     * Unlike onJasperInitializationError, this carries no AnalyticsContext, only the error and a
     * string map of extra values.
     */
    override fun onArticleNonFatal(
        error: Throwable,
        values: Map<String, String>
    ) {}

    override fun onAccountWelcomeButtonTapped(action: String, pageTitle: String) {}

    override fun onAccountWelcomeLinkTapped(action: String, pageTitle: String, url: String) {}

    override fun onAppSurveyCompleteLater(surveyId: String, pageTitle: String, name: String) {}

    override fun onAppSurveyDismiss(surveyId: String, pageTitle: String, name: String) {}

    override fun onAppSurveyServed(surveyId: String, pageTitle: String, message: String) {}

    override fun onAppSurveyStart(surveyId: String, pageTitle: String, name: String) {}
}
