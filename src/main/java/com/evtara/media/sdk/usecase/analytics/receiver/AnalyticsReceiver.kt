package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.Token
import kotlinx.serialization.Serializable

/**
 * Adds app-level events on top of GPAnalyticsReceiver and AcAnalyticsReceiver, so an
 * implementation has to handle all three sets.
 */
interface AnalyticsReceiver : GPAnalyticsReceiver, AcAnalyticsReceiver {
    fun onAccountWelcomeButtonTapped(action: String, pageTitle: String)
    fun onAccountWelcomeLinkTapped(action: String, pageTitle: String, url: String)
    fun onAppSurveyCompleteLater(surveyId: String, pageTitle: String, name: String)
    fun onAppSurveyDismiss(surveyId: String, pageTitle: String, name: String)
    fun onAppSurveyServed(surveyId: String, pageTitle: String, message: String)
    fun onAppSurveyStart(surveyId: String, pageTitle: String, name: String)
    fun onArticleSharedV1(analyticsContext: AnalyticsContext, sharePlatform: String)
    fun onAuthenticationTokenChanged(token: Token)
    fun onBetSelectionAdded(analyticsContext: AnalyticsContext)
    fun onBetSlipPageClearButton(analyticsContext: AnalyticsContext, name: String)
    fun onBetSlipPageLeagueButton(analyticsContext: AnalyticsContext, url: String, name: String)
    fun onBetSlipPagePlayButton(analyticsContext: AnalyticsContext, url: String, name: String)
    fun onBetSlipPageRemoveButton(analyticsContext: AnalyticsContext, name: String)
    fun onBetSlipPageSeeMoreButton(analyticsContext: AnalyticsContext, name: String)
    fun onBetSlipPageSettingsButton(analyticsContext: AnalyticsContext)
    fun onBetSlipPageSignUpButton(analyticsContext: AnalyticsContext, url: String, name: String)
    fun onButtonActionEmailVerification(actionName: String, pageTitle: String, buttonName: String)
    fun onCancelPlanAppStore(analyticsContext: AnalyticsContext)
    fun onDialogConfirmation(analyticsContext: AnalyticsContext, name: String)
    fun onEmailVerificationStep(screenType: String, pageTitle: String, referringPage: String)
    fun onEvent(analyticsContext: AnalyticsContext, eventName: String)
    /**
     * The result of the toggle is passed in, so one callback covers both adding and removing the
     * favourite.
     */
    fun onFavouriteToggled(analyticsContext: AnalyticsContext, leagueOrTeam: TeamEntity, toggleResult: ToggleResult)
    fun onFavouritesChanged(favouriteTeamEntities: List<TeamEntity>)
    fun onJasperInitializationError(analyticsContext: AnalyticsContext, throwable: Throwable)
    fun onLaunchAR(analyticsContext: AnalyticsContext, buttonName: String)
    fun onManageSubscriptionTapped(analyticsContext: AnalyticsContext)
    fun onNavigateToPlanList(analyticsContext: AnalyticsContext, plans: List<IapPlanViewData>)
    fun onNavigateToPlanSelection(analyticsContext: AnalyticsContext, plans: List<IapPlanViewData>)
    fun onPageView(analyticsContext: AnalyticsContext)
    /**
     * A null subscriptionPeriod is allowed, so the purchase is still reported without a period.
     */
    fun onPurchaseCompleted(analyticsContext: AnalyticsContext, productName: String, productSku: String, productPrice: Double, subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?, transactionId: String)
    fun onRequestRating(analyticsContext: AnalyticsContext)
    fun onRestorePurchaseTapped(analyticsContext: AnalyticsContext)
    fun onScheduleItemTapped(hasChannelFilter: Boolean, hasSearchFilter: Boolean, broadcastChannel: String, videoTitle: String)
    fun onScoreboardLeagueTitleTapped(analyticsContext: AnalyticsContext, league: TeamEntity.League, collapsed: Boolean)
    fun onScoreboardReorderLeagues(analyticsContext: AnalyticsContext, leagueIds: List<String>)
    /**
     * filtersApplied defaults to null, so callers without filters can leave it out. resultsFound
     * is passed on its own and not derived here from resultsCount.
     */
    fun onSearchPerformed(resultsCount: Int, resultsFound: Boolean, searchText: String, filtersApplied: String? = null)
    fun onSearchResultSelected(isLockedByPlan: Boolean, searchText: String, contentId: String, mediaId: String, contentShow: String, contentType: String)
    fun onSubscribeTapped(analyticsContext: AnalyticsContext)
    fun onSubscriptionModifyPlanCompleted(currentSku: String, newSku: String, renewalDate: String, currentDate: String)
    fun onSubscriptionModifyPlanSelected(currentSku: String, newSku: String, renewalDate: String)
    fun onUserSignInSuccess(token: Token)
    fun onUserSignOut()
    fun onUserSignedUp(analyticsContext: AnalyticsContext, token: Token.Value)
    /**
     * A null widgetPosition covers collections opened from outside a positioned widget.
     */
    fun onVideoCollectionOpened(analyticsContext: AnalyticsContext, widgetPosition: Int?, collectionTitle: String, collectionId: String)
    /**
     * A null widgetPosition, videoCollectionTitle or shelfType means the value is not known, and
     * papiId can be left out. videoPosition is always required.
     */
    fun onVideoViewed(analyticsContext: AnalyticsContext, videoCollectionId: String, contentId: String, mediaId: String, contentCategory: String, videoCollectionTitle: String?, videoTitle: String, tabName: String, widgetPosition: Int?, videoPosition: Int, shelfType: ShelfType?, interactionType: InteractionType, papiId: String? = null)
    /**
     * Sets the current page name used for later page-interaction events.
     */
    fun setCommonPageInteractionName(currentPageName: String)

    /**
     * Serializable, so the enum can be part of serialized data. The value string, not the constant
     * name, carries the tracked text, e.g. PLAYTHROUGH gives "play-through".
     */
    @Serializable
    enum class InteractionType(val value: String) {
        PAGE_SCREEN("page/screen"),
        PLAYTHROUGH("play-through")
    }

    /**
     * The value strings are lowercase, e.g. ROTATOR gives "rotator". Renaming a constant does not
     * change them, but editing a value does.
     */
    @Serializable
    enum class ShelfType(val value: String) {
        GRID("grid"),
        ROTATOR("rotator"),
        LIST("list")
    }
}
