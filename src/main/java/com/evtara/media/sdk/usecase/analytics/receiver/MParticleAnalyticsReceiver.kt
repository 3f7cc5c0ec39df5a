package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.constants.AnalyticsConst.AnalyticsPosition
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.extensions.mapOfNotNull
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.SmartIdUseCase
import com.evtara.media.sdk.usecase.analytics.provider.MParticleAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.MParticleEventType
import com.evtara.media.sdk.usecase.analytics.provider.logEvent
import com.evtara.media.sdk.usecase.analytics.provider.logProductEvent
import com.evtara.media.sdk.usecase.analytics.provider.logScreenEvent
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.InAppPurchasePeriodUnit
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.usecase.TokenUseCase

import org.koin.core.annotation.Single

/**
 * Receives app and article analytics callbacks and forwards them to MParticleAnalyticsProvider as
 * mParticle events, screen views, identity calls and product events. Most events carry
 * commonAttributes(), which are read fresh on every call, so they reflect the token and consent
 * state at the time the event is sent.
 */
@Single
internal class MParticleAnalyticsReceiver(
    mParticle: MParticleAnalyticsProvider,
    private val platform: Platform,
    private val brand: Brand,
    private val smartIdUseCase: SmartIdUseCase,
    private val tokenUseCase: TokenUseCase,
    private val consentService: ConsentService
) : BaseAnalyticsReceiver() {

    private val analyticsProvider = mParticle

    private val contextFormatter = AnalyticsContextFormatter()

    override fun onAccountWelcomeLinkTapped(action: String, pageTitle: String, url: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = linkEventAttributes(
                action = action,
                name = action,
                currentPageTitle = pageTitle,
                position = AnalyticsPosition.MIDDLE.value,
                url = url
            )
        )
    }

    override fun onAccountWelcomeButtonTapped(action: String, pageTitle: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = action,
                name = action,
                currentPageTitle = pageTitle,
                position = AnalyticsPosition.MIDDLE.value
            )
        )
    }

    override fun onUserSignedUp(analyticsContext: AnalyticsContext, token: Token.Value) {
        analyticsProvider.logEvent(
            eventName = KEY_USER_SIGNED_UP,
            eventType = MParticleEventType.OTHER,
            eventAttributes = commonAttributes() + mapOf(
                KEY_UM_ID to token.accessTokenInfo.accountId,
                KEY_CUSTOMER_TYPE to customerTypeOf(token.accessTokenInfo)
            )
        )
    }

    override fun onUserSignInSuccess(token: Token) {
        // Sign-in is only reported for a Token.Value that carries access token info. Any other
        // token state returns without logging.
        val accessToken = (token as? Token.Value)?.accessTokenInfo ?: return
        analyticsProvider.logEvent(
            eventName = KEY_USER_SIGNED_IN,
            eventType = MParticleEventType.OTHER,
            eventAttributes = commonAttributes() + signedInAttributes(accessToken)
        )
    }

    /**
     * Updates the mParticle identity whenever the token changes. A missing username is sent as ""
     * so the login still carries the account id and the identity attributes.
     */
    override fun onAuthenticationTokenChanged(token: Token) {
        val accessToken = (token as? Token.Value)?.accessTokenInfo ?: return
        analyticsProvider.identityLogin(
            accessToken.username ?: "",
            accessToken.accountId,
            identityAttributes(accessToken)
        )
    }

    /**
     * Sends a screen_viewed event. The article-specific attributes and referring_screen are added
     * only when they apply; each helper returns an empty map otherwise, so they can be
     * concatenated without checks.
     */
    override fun onPageView(analyticsContext: AnalyticsContext) {
        val attributes = contextFormatter.buildContextualAttributes(analyticsContext)
        analyticsProvider.logScreenEvent(
            screenName = VALUE_SCREEN_NAME,
            eventAttributes = screenViewAttributes(attributes) + articleAttributes(analyticsContext) + referringScreenAttributes(analyticsContext)
        )
    }

    override fun onArticleShared(analyticsContext: AcAnalyticsContext, sharePlatform: String) {
        val ctx = (analyticsContext as? AcAnalyticsContext.ArticleContext) ?: return
        // Only share platforms listed in shareChannels are reported as they are; any other value
        // is sent as "other". The comparison is case-sensitive, so "Facebook" is also reported as
        // "other".
        val platform = if (sharePlatform in shareChannels) sharePlatform else "other"
        analyticsProvider.logEvent(
            eventName = KEY_CONTENT_SHARED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = acArticleShareAttributes(ctx, platform)
        )
    }

    /**
     * Converts the article-component context into the SDK's AnalyticsContext.ArticleContext so
     * that article views go through the same onPageView path as native screens.
     */
    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {
        val articleCtx = analyticsContext.toArticleContext()
        onPageView(articleCtx)
    }

    override fun onScheduleItemTapped(
        hasChannelFilter: Boolean, hasSearchFilter: Boolean, broadcastChannel: String, videoTitle: String,
    ) {
        // Both filters together give "Filter: Channel + Search". When neither filter is active the
        // description is "No Filter", not an empty value.
        val filtersApplied = when {
            hasChannelFilter && hasSearchFilter -> "Filter: Channel + Search"
            hasChannelFilter -> "Filter: Channel"
            hasSearchFilter -> "Filter: Search"
            else -> "No Filter"
        }
        // The channel name is lower-cased both for the button name and for the page title, for
        // example "TSN1" with "Game" gives the page title "tsn1 - Game".
        val eventAttributes = buttonEventAttributes(
            action = "play live channel",
            name = broadcastChannel.lowercase(),
            currentPageTitle = "${broadcastChannel.lowercase()} - $videoTitle",
            position = AnalyticsPosition.TOP.value
        ) + mapOf(
            KEY_DESCRIPTION to filtersApplied
        )

        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = eventAttributes
        )
    }

    override fun onArticleLink(
        analyticsContext: AcAnalyticsContext,
        url: String,
        type: AcAnalyticsReceiver.AcLinkType
    ) {
        // The when has no else branch, so it must cover every AcAnalyticsContext subtype; today
        // ArticleContext is the only one.
        val ctx = when (analyticsContext) {
            is AcAnalyticsContext.ArticleContext -> analyticsContext
        }
        // link_page_url is the in-app deep link of the article that contains the link, built from
        // the brand code and the article id. destination_page_url is the URL that was tapped. The
        // tapped URL is also reported as the link title.
        val destinationUrl = "${brand.code}://app/article/${ctx.id}"
        val eventAttributes = commonAttributes() + mapOf(
            KEY_LINK_TYPE to type.analyticsValue,
            KEY_LINK_TITLE to url,
            KEY_LINK_PAGE_SECTION to "body",
            KEY_LINK_PAGE_URL to destinationUrl,
            KEY_DESTINATION_PAGE_URL to url,
        )
        analyticsProvider.logEvent(
            eventName = KEY_LINK_CLICK,
            eventType = MParticleEventType.OTHER,
            eventAttributes = eventAttributes
        )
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
        // The parent-page name and type are read from the parent context. They fall back to ""
        // when there is no parent, so the keys are always present.
        val attributes = analyticsContext.parentContext?.let(contextFormatter::buildContextualAttributes)
        val nameOfParentPage = attributes?.let(contextFormatter::extractScreenName)
        val typeOfParentPage = attributes?.let(contextFormatter::extractScreenType)
        // The map is passed through both mapOfNotNull and filterValuesNotNull. The second pass is
        // what removes shelf_PAPI_id when papiCollectionId is null, because that entry is built as
        // a pair with a null value, not as a null pair.
        val eventAttributes = commonAttributes() + filterValuesNotNull(
            mapOfNotNull(
                KEY_MEDIA_ID to "",
                KEY_NAME_OF_PARENT_PAGE to (nameOfParentPage ?: ""),
                KEY_TYPE_OF_PARENT_PAGE to (typeOfParentPage ?: ""),
                KEY_NAME to shelfName,
                KEY_SHELF_ID to shelfId,
                KEY_SHELF_CONTENT_CATEGORY to VALUE_TYPE_ARTICLE,
                KEY_SHELF_TYPE to VALUE_TYPE_ROTATOR,
                KEY_CONTENT_ID to contentId,
                KEY_INTERACTION_TYPE to AnalyticsReceiver.InteractionType.PAGE_SCREEN.value,
                KEY_POSITION_VERTICAL to positionVertical.toString(),
                KEY_POSITION_HORIZONTAL to positionHorizontal.toString(),
                KEY_SELECTION_TITLE to contentName,
                KEY_SHELF_PAPI_ID to papiCollectionId,
            )
        )
        analyticsProvider.logEvent(
            eventName = VALUE_SHELF_CONTENT_VIEWED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = eventAttributes
        )
    }

    /**
     * This is the same share event as onArticleShared, but for the SDK's own AnalyticsContext.
     * Contexts that are not article contexts are ignored.
     */
    override fun onArticleSharedV1(analyticsContext: AnalyticsContext, sharePlatform: String) {
        val ctx = (analyticsContext as? AnalyticsContext.ArticleContext) ?: return
        val platform = if (sharePlatform in shareChannels) sharePlatform else "other"
        analyticsProvider.logEvent(
            eventName = KEY_CONTENT_SHARED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = articleShareAttributes(ctx, platform)
        )
    }

    override fun onScreenViewed(name: String, title: String, section: String) {
        analyticsProvider.logScreenEvent(
            screenName = VALUE_SCREEN_NAME, eventAttributes = mapOf(
                KEY_TITLE to title,
                KEY_SECTION_LEVEL_1 to section
            ) + commonAttributes()
        )
    }

    override fun onFavouriteToggled(
        analyticsContext: AnalyticsContext,
        leagueOrTeam: TeamEntity,
        toggleResult: ToggleResult
    ) {
        analyticsProvider.logEvent(
            eventName = favouriteEventName(toggleResult),
            eventType = MParticleEventType.USER_PREFERENCE,
            eventAttributes = commonAttributes() + favouriteAttributes(leagueOrTeam)
        )
    }

    override fun onVideoCollectionOpened(
        analyticsContext: AnalyticsContext,
        widgetPosition: Int?,
        collectionTitle: String,
        collectionId: String
    ) {
        val attributes =
            analyticsContext.parentContext?.let(contextFormatter::buildContextualAttributes)
        val nameOfParentPage = attributes?.let(contextFormatter::extractScreenName)
        // An entry is added to mapOfNotNull only when its pair is non-null. position_vertical is
        // therefore left out when widgetPosition is null.
        val eventAttributes = commonAttributes() + mapOfNotNull(
            KEY_NAME_OF_PARENT_PAGE to (nameOfParentPage ?: ""),
            KEY_NAME to collectionTitle,
            KEY_SHELF_ID to collectionId,
            widgetPosition?.let { KEY_POSITION_VERTICAL to it.toString() }
        )
        analyticsProvider.logEvent(
            eventName = VALUE_SHELF_OPENED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = eventAttributes
        )
    }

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
        val attributes =
            analyticsContext.parentContext?.let(contextFormatter::buildContextualAttributes)
        val nameOfParentPage = attributes?.let(contextFormatter::extractScreenName)
        val typeOfParentPage = attributes?.let(contextFormatter::extractScreenType)
        // The optional keys shelf_type, position_vertical and shelf_PAPI_id are built as nullable
        // pairs, so each is omitted when its source is null. The collection title falls back to ""
        // and is always sent.
        val eventAttributes = commonAttributes() + mapOfNotNull(
            KEY_MEDIA_ID to mediaId,
            KEY_NAME_OF_PARENT_PAGE to (nameOfParentPage ?: ""),
            KEY_TYPE_OF_PARENT_PAGE to (typeOfParentPage ?: ""),
            KEY_NAME to (videoCollectionTitle ?: ""),
            KEY_SHELF_ID to videoCollectionId,
            KEY_SHELF_CONTENT_CATEGORY to contentCategory,
            shelfType?.value?.let { KEY_SHELF_TYPE to it },
            KEY_CONTENT_ID to contentId,
            KEY_INTERACTION_TYPE to interactionType.value,
            widgetPosition?.let { KEY_POSITION_VERTICAL to it.toString() },
            KEY_POSITION_HORIZONTAL to videoPosition.toString(),
            KEY_SHELF_MEDIA_TAB to tabName,
            KEY_SELECTION_TITLE to videoTitle,
            papiId?.let { KEY_SHELF_PAPI_ID to it }
        )
        analyticsProvider.logEvent(
            eventName = VALUE_SHELF_CONTENT_VIEWED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = eventAttributes
        )
    }

    /**
     * Replaces the favourite user attributes with two sorted id lists, one for teams and one for
     * leagues. Entities that are neither type are ignored. Sorting keeps the value the same
     * whatever order the favourites are stored in.
     */
    override fun onFavouritesChanged(favouriteTeamEntities: List<TeamEntity>) {
        analyticsProvider.updateUserAttributes(
            customAttributes = mapOf(
                KEY_FAVOURITE_TEAMS to sortedTeamIds(favouriteTeamEntities.filterIsInstance<TeamEntity.Team>()),
                KEY_FAVOURITE_LEAGUES to sortedTeamIds(favouriteTeamEntities.filterIsInstance<TeamEntity.League>())
            )
        )
    }

    override fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String,
    ) {
        // The shorter overload sends filters_applied as "" by passing null to the full overload.
        onSearchPerformed(
            resultsCount = resultsCount,
            resultsFound = resultsFound,
            searchText = searchText,
            filtersApplied = null
        )
    }


    override fun onSearchPerformed(
        resultsCount: Int,
        resultsFound: Boolean,
        searchText: String,
        filtersApplied: String?
    ) {
        val eventAttributes = mapOf(
            KEY_SEARCH_NUMBER_OF_RESULTS to resultsCount.toString(),
            KEY_SEARCH_RESULTS_FOUND to resultsFound.toString(),
            KEY_SEARCH_TERM to searchText,
            KEY_FILTERS_APPLIED to (filtersApplied ?: "")
        ) + commonAttributes()

        analyticsProvider.logEvent(
            eventName = VALUE_SEARCH_PERFORMED,
            eventType = MParticleEventType.SEARCH,
            eventAttributes = eventAttributes
        )
    }

    /**
     * A BDU user is reported as "bdu" and every other user as "dtc".
     */
    private fun customerTypeOf(token: AccessToken): String =
        if (token.isBduUser()) VALUE_CUSTOMER_TYPE_BDU_USER else VALUE_CUSTOMER_TYPE_DTC_USER

    /**
     * Here subscription_type is passed as the raw list returned by getSubscriptions().
     * signedInAttributes joins the same list into a single comma-separated string, so the two
     * calls send the value in different shapes.
     */
    private fun identityAttributes(token: AccessToken) = mapOf(
        KEY_CUSTOMER_TYPE to if (token.isBduUser()) VALUE_CUSTOMER_TYPE_BDU_USER else VALUE_CUSTOMER_TYPE_DTC_USER,
        KEY_BDU_PROVIDER to (token.bduProviderName ?: ""),
        KEY_SUBSCRIPTION_TYPE to token.subscriptions,
    )

    /**
     * Turns the formatter's dotted keys ("screen.name", "screen.type", "article.*") into the flat
     * keys mParticle expects. The screen name is split on ':'. Its last segment becomes the title
     * and up to three of the segments before it become section levels. For example,
     * "sports:hockey:nhl:scores" gives section_level_1=sports, section_level_2=hockey,
     * section_level_3=nhl and title=scores.
     */
    private fun screenViewAttributes(attributes: Map<String, Any?>): Map<String, Any?> {
        val screenName = attributes["screen.name"]?.toString()
        // With no screen name, sections is empty. In that case all three section levels are null
        // and are filtered out, and the title falls back to "".
        val sections = screenName?.split(":") ?: emptyList()
        return commonAttributes() + filterValuesNotNull(
            mapOf(
                KEY_SCREEN_TYPE to attributes["screen.type"]?.toString(),
                KEY_ARTICLE_TITLE to attributes["article.title"]?.toString(),
                KEY_ARTICLE_SOURCE to attributes["article.source"]?.toString(),
                KEY_ARTICLE_AUTHOR to attributes["article.author"]?.toString(),
                KEY_ARTICLE_ID to attributes["article.id"]?.toString(),
                KEY_SECTION_LEVEL_1 to sections.dropLast(1).getOrNull(0),
                KEY_SECTION_LEVEL_2 to sections.dropLast(1).getOrNull(1),
                KEY_SECTION_LEVEL_3 to sections.dropLast(1).getOrNull(2),
                KEY_TITLE to (sections.lastOrNull() ?: "")
            )
        )
    }

    /**
     * referring_screen is taken from the parent context's screen type. It is left out entirely
     * when there is no parent context or when the parent has no screen type.
     */
    private fun referringScreenAttributes(analyticsContext: AnalyticsContext): Map<String, Any> {
        val parent = analyticsContext.parentContext ?: return emptyMap()
        val parentScreenType =
            contextFormatter.buildContextualAttributes(parent)["screen.type"]
        return filterValuesNotNull(mapOf(KEY_REFERRING_SCREEN to parentScreenType?.toString()))
    }

    /**
     * Only article contexts add the publish date and PAPI id. Null fields are dropped, so an
     * article without a PAPI collection id sends no PAPI_id key.
     */
    private fun articleAttributes(analyticsContext: AnalyticsContext): Map<String, Any> {
        val ctx = analyticsContext as? AnalyticsContext.ArticleContext ?: return emptyMap()
        return filterValuesNotNull(
            mapOf(
                KEY_ARTICLE_PUBLISHING_DATE to ctx.publishingDate,
                KEY_PAPI_ID to ctx.papiCollectionId
            )
        )
    }

    private fun articleShareAttributes(ctx: AnalyticsContext.ArticleContext, sharePlatform: String) =
        commonAttributes() + mapOf(
            KEY_TYPE to VALUE_TYPE_ARTICLE,
            KEY_CONTENT_ID to ctx.id,
            KEY_MEDIA_ID to "",
            KEY_CHANNEL to sharePlatform,
            KEY_SHARED_FROM to (ctx.title ?: "")
        )

    private fun acArticleShareAttributes(ctx: AcAnalyticsContext.ArticleContext, sharePlatform: String) =
        commonAttributes() + mapOf(
            KEY_TYPE to VALUE_TYPE_ARTICLE,
            KEY_CONTENT_ID to ctx.id,
            KEY_MEDIA_ID to "",
            KEY_CHANNEL to sharePlatform,
            KEY_SHARED_FROM to (ctx.title ?: "")
        )

    /**
     * Builds the attributes that almost every event carries: profile id, platform id and smart id.
     * The account id goes into profile_id only while analyticsConsent is true and the current
     * token is a Token.Value. Otherwise profile_id is sent as an empty string rather than left
     * out.
     */
    private fun commonAttributes(): Map<String, Any?> {
        val profileIdTemp = when (val token = tokenUseCase.currentToken) {
            is Token.Value -> {
                // takeIf turns the account id into null when consent is off, so a signed-in user
                // without consent is reported the same way as a signed-out one.
                token.accessTokenInfo?.accountId?.takeIf {
                    consentService.analyticsConsent.value
                }
            }

            else -> null
        }
        // filterValuesNotNull drops smart_id when no smart id is cached yet. profile_id is never
        // dropped, because the elvis above always gives it a non-null value.
        return filterValuesNotNull(
            mapOf(
                KEY_PROFILE_ID to (profileIdTemp ?: ""),
                KEY_PLATFORM_ID to platform.platformName,
                KEY_SMART_ID to smartIdUseCase.getCachedSmartId()
            )
        )
    }

    private fun sortedTeamIds(teams: List<TeamEntity>): List<String> =
        teams.map(TeamEntity::datacrunchId).sorted()

    /**
     * The sign-out event is logged before identitySignOut, so it is still attributed to the
     * signed-in identity. Reversing the two calls would change which identity the event belongs
     * to.
     */
    override fun onUserSignOut() {
        analyticsProvider.logEvent(
            eventName = KEY_USER_SIGNED_OUT,
            eventType = MParticleEventType.OTHER,
            eventAttributes = commonAttributes()
        )
        analyticsProvider.identitySignOut()
    }

    override fun onAcceptInviteGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_ACCEPT_GROUP_INVITE_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onAcceptRequestGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_ACCEPT_GROUP_REQUEST_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onCreateGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_CREATE_GROUP_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onCreatePublicGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_CREATE_PUBLIC_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onDeleteGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_DELETE_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onFindGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_FIND_GROUP_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onInviteParticipant(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_INVITE_PARTICIPANT_TO_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onJoinGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_JOIN_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onLeaveGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_LEAVE_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onRemoveParticipantFromGroup(
        name: String,
        pageTitle: String,
        position: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_REMOVE_USER_FROM_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onRejectInviteGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_REJECT_GROUP_INVITE_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onRejectRequestGroup(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_REJECT_GROUP_REQUEST_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onSignIn(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_SIGN_IN_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onSignUp(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_SIGN_UP_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onFindParticipantToAddToGroup(
        name: String,
        pageTitle: String,
        position: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_FIND_PARTICIPANT_TO_ADD_TO_GROUP,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    override fun onSeeRules(
        name: String,
        pageTitle: String,
        position: String,
        url: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = linkEventAttributes(
                action = VALUE_SEE_RULES_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position,
                url = url
            )
        )
    }

    /**
     * The screen name segments are joined with '/' instead of ':' for the page title, for example
     * "bets:nhl" becomes "bets/nhl".
     */
    override fun onBetSelectionAdded(analyticsContext: AnalyticsContext) {
        val contextAttributes = contextFormatter.buildContextualAttributes(analyticsContext)
        val currentScreenName =
            contextFormatter.extractScreenName(contextAttributes).split(":").joinToString("/")

        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_CLICK_ON_BET,
                name = VALUE_BET_SELECTION,
                currentPageTitle = currentScreenName,
                position = AnalyticsPosition.MIDDLE.value
            ) + mapOf(
                KEY_TYPE to "betslip",
                KEY_DESCRIPTION to VALUE_BET_SELECTED_DESCRIPTION
            )
        )
    }

    override fun onNavigateToPlanList(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) {
        // Plan list is checkout step 1 ("subscription"); plan selection is step 2 ("payment").
        logCheckoutStep(plans, CHECKOUT_STEP_PLAN_LIST_INDEX, CHECKOUT_STEP_PLAN_LIST_NAME)
    }

    override fun onNavigateToPlanSelection(
        analyticsContext: AnalyticsContext,
        plans: List<IapPlanViewData>
    ) {
        logCheckoutStep(
            plans,
            CHECKOUT_STEP_PLAN_SELECTION_INDEX,
            CHECKOUT_STEP_PLAN_SELECTION_NAME
        )
    }

    override fun onPurchaseCompleted(
        analyticsContext: AnalyticsContext,
        productName: String,
        productSku: String,
        productPrice: Double,
        subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?,
        transactionId: String
    ) {
        // Reports a completed purchase as a single product. The subscription period is null when
        // no period is given.
        analyticsProvider.logProductEvent(
            productAction = MParticleAnalyticsProvider.ProductAction.PURCHASE,
            products = listOf(
                MParticleAnalyticsProvider.Product(
                    name = productName,
                    sku = productSku,
                    price = productPrice,
                    variant = subscriptionPeriod?.subscriptionPeriodName()
                )
            ),
            transactionId = transactionId,
            eventAttributes = commonAttributes()
        )
    }

    override fun onSearchAbandoned(contentType: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_SEARCH_ABANDONED,
            eventType = MParticleEventType.SEARCH,
            eventAttributes = mapOf(
                KEY_SEARCH_CONTENT_GROUP to contentType
            ) + commonAttributes()
        )
    }

    override fun onSearchIntentShown(contentType: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_SEARCH_SHOWN,
            eventType = MParticleEventType.SEARCH,
            eventAttributes = mapOf(
                KEY_SEARCH_CONTENT_GROUP to contentType
            ) + commonAttributes()
        )
    }

    override fun onSearchResultSelected(
        isLockedByPlan: Boolean,
        searchText: String,
        contentId: String,
        mediaId: String,
        contentShow: String,
        contentType: String
    ) {
        val eventAttributes = mapOf(
            KEY_IS_LOCKED_BY_PLAN to isLockedByPlan.toString(),
            KEY_SEARCH_TERM to searchText,
            KEY_CONTENT_ID to contentId,
            KEY_MEDIA_ID to mediaId,
            KEY_MEDIA_CONTENT_SHOW to contentShow,
            KEY_SEARCH_CONTENT_GROUP to contentType,
        ) + commonAttributes()

        analyticsProvider.logEvent(
            eventName = VALUE_SEARCH_RESULT_SELECTED,
            eventType = MParticleEventType.SEARCH,
            eventAttributes = eventAttributes
        )
    }

    override fun onDialogConfirmation(analyticsContext: AnalyticsContext, name: String) {
        val contextAttributes = contextFormatter.buildContextualAttributes(analyticsContext)
        val currentScreenName = contextFormatter.extractScreenName(contextAttributes)
        // The type attribute is sent only when the screen type is exactly "betslip". For every
        // other screen the key is dropped.
        val screenType =
            contextFormatter.extractScreenType(contextAttributes)?.takeIf { it == "betslip" }
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_CONFIRM,
                name = name,
                currentPageTitle = currentScreenName,
                position = AnalyticsPosition.MIDDLE.value
            ) + filterValuesNotNull(
                mapOf(
                    KEY_TYPE to screenType
                )
            )
        )
    }

    /**
     * The contextual attributes are built twice here, once for the page title and once for the
     * type. The two values therefore come from separate formatter calls on the same context.
     */
    override fun onBetSlipPageSignUpButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_SIGN_UP_ON_FANDUEL,
                name = name,
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.BOTTOM.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                KEY_URL to url
            )
        )
    }

    override fun onBetSlipPagePlayButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_PLAY_NOW_ON_FANDUEL,
                name = name,
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.BOTTOM.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                KEY_URL to url
            )
        )
    }

    override fun onBetSlipPageLeagueButton(
        analyticsContext: AnalyticsContext,
        url: String,
        name: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_TAP_ON_SPORT_ICON,
                name = name,
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.TOP.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                KEY_URL to url
            )
        )
    }

    override fun onBetSlipPageClearButton(analyticsContext: AnalyticsContext, name: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_CLEAR_SLIP,
                name = name,
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.BOTTOM.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                )
            )
        )
    }

    override fun onBetSlipPageSeeMoreButton(analyticsContext: AnalyticsContext, name: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_ADD_TO_SLIP,
                name = name,
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.TOP.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                )
            )
        )
    }

    override fun onBetSlipPageRemoveButton(analyticsContext: AnalyticsContext, name: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_REMOVE_SLIP,
                name = name,
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.TOP.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                )
            )
        )
    }

    /**
     * This button event has no name, so it is sent as "".
     */
    override fun onBetSlipPageSettingsButton(analyticsContext: AnalyticsContext) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_OPEN_SLIP_MENU,
                name = "",
                currentPageTitle = contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                ),
                position = AnalyticsPosition.TOP.value
            ) + mapOf(
                KEY_TYPE to contextFormatter.extractScreenType(
                    attributes = contextFormatter.buildContextualAttributes(analyticsContext)
                )
            )
        )
    }

    override fun onLaunchAR(
        analyticsContext: AnalyticsContext,
        buttonName: String
    ) {
        // Only the last ':' segment of the screen name is used as the page title, for example
        // "f1:race:live" gives "live".
        val currentScreenName = contextFormatter.extractScreenName(
            attributes = contextFormatter.buildContextualAttributes(analyticsContext = analyticsContext)
        ).split(":").lastOrNull() ?: ""

        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_LAUNCH,
                name = buttonName,
                currentPageTitle = currentScreenName,
                position = AnalyticsPosition.TOP.value
            ) + mapOf(
                KEY_DESCRIPTION to VALUE_LAUNCH_FORMULA_1_AR
            )
        )
    }

    override fun onSubscriptionModifyPlanSelected(
        currentSku: String,
        newSku: String,
        renewalDate: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_SUBSCRIPTION_MODIFY_PLAN_SELECTED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_CHANGE_PLAN_FROM to currentSku,
                KEY_CHANGE_PLAN_TO to newSku,
                KEY_PLAN_RENEWAL_DATE to renewalDate
            ) + commonAttributes()
        )
    }

    override fun onSubscriptionModifyPlanCompleted(
        currentSku: String,
        newSku: String,
        renewalDate: String,
        currentDate: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_SUBSCRIPTION_MODIFY_PLAN_COMPLETED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_CHANGE_PLAN_FROM to currentSku,
                KEY_CHANGE_PLAN_TO to newSku,
                KEY_PLAN_RENEWAL_DATE to renewalDate,
                KEY_PLAN_MODIFIED_DATE to currentDate
            ) + commonAttributes()
        )
    }

    /**
     * This event sends the platform id by itself instead of commonAttributes(), so it carries no
     * profile_id and no smart_id.
     */
    override fun onRequestRating(analyticsContext: AnalyticsContext) {
        analyticsProvider.logEvent(
            eventName = VALUE_POP_UP_SERVED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_PLATFORM_ID to platform.platformName,
                KEY_PAGE_TITLE to contextFormatter.extractScreenName(
                    attributes = contextFormatter.buildContextualAttributes(
                        analyticsContext
                    )
                ),
                KEY_NAME to VALUE_IN_APP_RATING
            )
        )
    }

    override fun onAppSurveyServed(surveyId: String, pageTitle: String, message: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_POP_UP_SERVED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_PAGE_TITLE to pageTitle,
                KEY_NAME to surveyId,
                KEY_MESSAGE to message
            ) + commonAttributes()
        )
    }

    override fun onAppSurveyStart(surveyId: String, pageTitle: String, name: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_ACTION to VALUE_APP_SURVEY_START_ACTION,
                KEY_DESCRIPTION to surveyId,
                KEY_TYPE to VALUE_BUTTON,
                KEY_NAME to name,
                KEY_POSITION to AnalyticsPosition.BOTTOM.value,
                KEY_CTA_PAGE_TITLE to pageTitle
            ) + commonAttributes()
        )
    }

    override fun onAppSurveyDismiss(surveyId: String, pageTitle: String, name: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_ACTION to VALUE_APP_SURVEY_DISMISS_ACTION,
                KEY_DESCRIPTION to surveyId,
                KEY_TYPE to VALUE_BUTTON,
                KEY_NAME to name,
                KEY_POSITION to AnalyticsPosition.BOTTOM.value,
                KEY_CTA_PAGE_TITLE to pageTitle
            ) + commonAttributes()
        )
    }

    override fun onAppSurveyCompleteLater(surveyId: String, pageTitle: String, name: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_ACTION to VALUE_APP_SURVEY_COMPLETE_LATER_ACTION,
                KEY_DESCRIPTION to surveyId,
                KEY_TYPE to VALUE_BUTTON,
                KEY_NAME to name,
                KEY_POSITION to AnalyticsPosition.BOTTOM.value,
                KEY_CTA_PAGE_TITLE to pageTitle
            ) + commonAttributes()
        )
    }

    override fun onEmailVerificationStep(
        screenType: String,
        pageTitle: String,
        referringPage: String
    ) {
        analyticsProvider.logScreenEvent(
            screenName = VALUE_SCREEN_NAME, eventAttributes = commonAttributes() + mapOf(
                KEY_SCREEN_TYPE to screenType,
                KEY_TITLE to pageTitle,
                KEY_REFERRING_SCREEN to referringPage
            )
        )
    }

    override fun onButtonActionEmailVerification(
        actionName: String,
        pageTitle: String,
        buttonName: String
    ) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = mapOf(
                KEY_ACTION to actionName,
                KEY_TYPE to VALUE_BUTTON,
                KEY_NAME to buttonName,
                KEY_CTA_PAGE_TITLE to pageTitle,
                KEY_POSITION to AnalyticsPosition.BOTTOM.value
            ) + commonAttributes()
        )
    }

    override fun onNavigateToRDS(name: String, pageTitle: String, position: String) {
        analyticsProvider.logEvent(
            eventName = VALUE_CTA_CLICKED,
            eventType = MParticleEventType.OTHER,
            eventAttributes = buttonEventAttributes(
                action = VALUE_BACK_TO_RDS_ACTION,
                name = name,
                currentPageTitle = pageTitle,
                position = position
            )
        )
    }

    /**
     * A button CTA event: action, type "button", name, position and page title, plus
     * commonAttributes(). linkEventAttributes below has the same shape with type "link" and the
     * URL added.
     */
    private fun buttonEventAttributes(
        action: String,
        name: String,
        currentPageTitle: String,
        position: String
    ): Map<String, Any?> {
        return mapOf(
            KEY_ACTION to action,
            KEY_TYPE to VALUE_BUTTON,
            KEY_NAME to name,
            KEY_POSITION to position,
            KEY_CTA_PAGE_TITLE to currentPageTitle
        ) + commonAttributes()
    }

    private fun linkEventAttributes(
        action: String,
        name: String,
        currentPageTitle: String,
        position: String,
        url: String
    ): Map<String, Any?> {
        return mapOf(
            KEY_ACTION to action,
            KEY_TYPE to VALUE_LINK,
            KEY_URL to url,
            KEY_NAME to name,
            KEY_POSITION to position,
            KEY_CTA_PAGE_TITLE to currentPageTitle
        ) + commonAttributes()
    }

    /**
     * Sign-in attributes: customer type, BDU provider ("" when absent) and the subscriptions
     * joined with ", ".
     */
    private fun signedInAttributes(token: AccessToken): Map<String, String> {
        return mapOf(
            KEY_CUSTOMER_TYPE to customerTypeOf(token),
            KEY_BDU_PROVIDER to (token.bduProviderName ?: ""),
            KEY_SUBSCRIPTION_TYPE to token.subscriptions.joinToString()
        )
    }

    /**
     * The list type is "league" or "team". Any other TeamEntity subtype gets "".
     */
    private fun favouriteAttributes(leagueOrTeam: TeamEntity): Map<String, Any?> {
        val type = when (leagueOrTeam) {
            is TeamEntity.League -> VALUE_FAVOURITE_LEAGUE
            is TeamEntity.Team -> VALUE_FAVOURITE_TEAM
            else -> ""
        }

        return mapOf(
            KEY_CONTENT_ID to leagueOrTeam.datacrunchId,
            KEY_MEDIA_ID to "",
            KEY_CONTENT_NAME to leagueOrTeam.shortName,
            KEY_LIST_NAME to VALUE_LIST_NAME_FAVOURITES,
            KEY_LIST_TYPE to type
        )
    }

    /**
     * The when is exhaustive over ToggleResult with no else branch, so adding a new result value
     * will not compile until it is mapped here.
     */
    private fun favouriteEventName(toggleResult: ToggleResult): String = when (toggleResult) {
        ToggleResult.ADDED -> KEY_FAVOURITE_ADDED
        ToggleResult.REMOVED -> KEY_FAVOURITE_REMOVED
    }

    /**
     * Logs a CHECKOUT product event with one product per plan. Every product is named after the
     * brand code. An empty plan list logs a checkout step with no products.
     */
    private fun logCheckoutStep(
        plans: List<IapPlanViewData>,
        checkoutStep: Int,
        checkoutStepName: String
    ) {
        analyticsProvider.logProductEvent(
            productAction = MParticleAnalyticsProvider.ProductAction.CHECKOUT,
            products = plans.map {
                // The plan's subscription period is mapped to daily, weekly, monthly or yearly, or
                // left null when the plan has none.
                MParticleAnalyticsProvider.Product(
                    name = brand.code,
                    sku = it.sku,
                    price = it.price,
                    variant = it.subscriptionPeriod?.subscriptionPeriodName()
                )
            },
            checkoutStep = checkoutStep,
            eventAttributes = commonAttributes() + mapOf(KEY_CHECKOUT_STEP_NAME to checkoutStepName)
        )
    }


    /**
     * The when has no else branch, so it is exhaustive only while ArticleContext is the sole
     * subtype of AcAnalyticsContext. Adding another subtype makes this fail to compile rather than
     * silently skip.
     */
    private fun AcAnalyticsContext.toArticleContext(): AnalyticsContext.ArticleContext =
        when (val ctx = this) {
            is AcAnalyticsContext.ArticleContext -> {
                // The arguments are positional and must follow the ArticleContext constructor
                // order. Swapping two String fields, such as author and source, would still
                // compile but would report the wrong data.
                AnalyticsContext.ArticleContext(
                    ctx.parentContext,
                    ctx.id,
                    ctx.author,
                    ctx.version,
                    ctx.source,
                    ctx.title,
                    ctx.publishingDate,
                    ctx.papiCollectionId
                )
            }
        }

    /**
     * The when has no else branch, so every InAppPurchasePeriodUnit must be mapped. Adding a unit
     * breaks the build until a name is chosen for it.
     */
    private fun InAppPurchaseProductSubscriptionPeriod.subscriptionPeriodName(): String =
        when (unit) {
            InAppPurchasePeriodUnit.DAY -> VALUE_DAILY
            InAppPurchasePeriodUnit.WEEK -> VALUE_WEEKLY
            InAppPurchasePeriodUnit.MONTH -> VALUE_MONTHLY
            InAppPurchasePeriodUnit.YEAR -> VALUE_YEARLY
        }

    /**
     * These key and value strings are the names of the attributes and events on the mParticle
     * side. Renaming any of them changes the reported data rather than just the code.
     */
    companion object {
        /**
         * The step indexes are ordered: plan list (1) comes before plan selection (2).
         */
        const val CHECKOUT_STEP_PLAN_LIST_INDEX = 1
        const val CHECKOUT_STEP_PLAN_LIST_NAME = "subscription"
        const val CHECKOUT_STEP_PLAN_SELECTION_INDEX = 2
        const val CHECKOUT_STEP_PLAN_SELECTION_NAME = "payment"

        const val KEY_ACTION = "action"
        const val KEY_NAME = "name"
        const val KEY_DESCRIPTION = "description"
        const val KEY_POSITION = "position"
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_CONTENT_NAME = "content_name"
        const val KEY_CONTENT_SHARED = "content_shared"
        const val KEY_TITLE = "title"
        const val KEY_TYPE = "type"
        const val KEY_CHANNEL = "channel"
        const val KEY_URL = "url"
        const val KEY_UM_ID = "um_id"
        const val KEY_PLATFORM_ID = "platform_id"
        const val KEY_PROFILE_ID = "profile_id"
        const val KEY_PAGE_TITLE = "page_title"
        const val KEY_PAPI_ID = "PAPI_id"
        const val KEY_INTERACTION_TYPE = "interaction_type"
        const val KEY_SELECTION_TITLE = "selection_title"
        const val KEY_SHELF_PAPI_ID = "shelf_PAPI_id"

        const val KEY_POSITION_VERTICAL = "position_vertical"
        const val KEY_POSITION_HORIZONTAL = "position_horizontal"

        const val KEY_SCREEN_TYPE = "screen_type"
        const val KEY_ARTICLE_TITLE = "article_title"
        const val KEY_ARTICLE_SOURCE = "article_source"
        const val KEY_ARTICLE_AUTHOR = "article_author"
        const val KEY_ARTICLE_ID = "article_id"
        const val KEY_ARTICLE_PUBLISHING_DATE = "article_publish_date"

        const val KEY_REFERRING_SCREEN = "referring_screen"

        const val KEY_SECTION_LEVEL_1 = "section_level_1"
        const val KEY_SECTION_LEVEL_2 = "section_level_2"
        const val KEY_SECTION_LEVEL_3 = "section_level_3"

        const val KEY_SHELF_ID = "shelf_id"
        const val KEY_CTA_PAGE_TITLE = "cta_page_title"
        const val KEY_MESSAGE = "message"

        const val KEY_MEDIA_ID = "media_id"
        const val KEY_MEDIA_TYPE = "media_type"
        const val KEY_MEDIA_DURATION = "duration"
        const val KEY_MEDIA_TIME_SPENT = "media_time_spent"
        const val KEY_MEDIA_MILESTONE = "milestone"
        const val KEY_MEDIA_NAME = "media_name"
        const val KEY_MEDIA_PLAYHEAD_POSITION = "playhead_position"
        const val KEY_MEDIA_IS_PLAYED_FROM_DOWNLOAD = "is_played_from_download"
        const val KEY_MEDIA_AUTHENTICATION_REQUIRED =
            "authentication_required"
        const val KEY_MEDIA_AUTHENTICATION_RESOURCE =
            "authentication_resource"
        const val KEY_MEDIA_SEGMENT_TOTAL = "media_session_segment_total"
        const val KEY_MEDIA_SEGMENT_DURATION = "segment_duration"
        const val KEY_MEDIA_SEGMENT_INDEX = "segment_index"
        const val KEY_MEDIA_SESSION_START_TIME = "media_session_start_time"
        const val KEY_MEDIA_SESSION_END_TIME = "media_session_end_time"
        const val KEY_MEDIA_SESSION_PLAY_TYPE = "media_session_play_type"
        const val KEY_MEDIA_SESSION_STREAM_TYPE = "media_session_stream_type"
        const val KEY_MEDIA_SESSION_STREAM_FORMAT =
            "media_session_stream_format"
        const val KEY_MEDIA_SESSION_AD_TOTAL = "media_session_ad_total"
        const val KEY_MEDIA_SESSION_AD_RATE = "media_ad_time_spent_rate"
        const val KEY_MEDIA_SESSION_AD_SPENT = "media_total_ad_time_spent"
        const val KEY_MEDIA_SESSION_AD_OBJECTS = "media_session_ad_objects"
        const val KEY_MEDIA_CONTENT_EPISODE = "content_episode"
        const val KEY_MEDIA_CONTENT_ASSET_TYPE = "content_asset_type"
        const val KEY_MEDIA_CONTENT_SPENT = "media_content_time_spent"
        const val KEY_MEDIA_CONTENT_COMPLETE = "media_content_complete"
        const val KEY_MEDIA_CONTENT_OWNER = "content_owner"
        const val KEY_MEDIA_CONTENT_GENRE = "content_genre"
        const val KEY_MEDIA_CONTENT_DESTINATION_CODE =
            "content_destination_code"
        const val KEY_MEDIA_CONTENT_SHOW = "content_show"
        const val KEY_MEDIA_CONTENT_SEASON = "content_season"
        const val KEY_MEDIA_CONTENT_EPISODE_NAME = "content_episode_name"
        const val KEY_MEDIA_CONTENT_MEDIA_ID = "content_media_id"
        const val KEY_MEDIA_CONTENT_DEFAULT_LANGUAGE =
            "content_default_language"
        const val KEY_MEDIA_PLAYER_NAME = "player_name"
        const val KEY_MEDIA_PLAYBACK_LANGUAGE = "playback_language"
        const val M_PARTICLE_MEDIA_CONTROL = "control"
        const val M_PARTICLE_MEDIA_VALUE = "value"
        const val M_PARTICLE_MEDIA_PLAY_TYPE = "play_type"
        const val M_PARTICLE_MEDIA_ERROR_CODE = "error_code"
        const val M_PARTICLE_MEDIA_ERROR_MESSAGE = "error_message"
        const val M_PARTICLE_MEDIA_VIEW_CHANGE = "view_change"
        const val M_PARTICLE_MEDIA_VIEW_VALUE = "view_value"

        const val KEY_SHARED_FROM = "shared_from"

        const val KEY_LINK_CLICK = "link_click"
        const val KEY_LINK_TYPE = "link_type"
        const val KEY_LINK_TITLE = "link_title"
        const val KEY_LINK_PAGE_SECTION = "link_page_section"
        const val KEY_DESTINATION_PAGE_URL = "destination_page_url"
        const val KEY_LINK_PAGE_URL = "link_page_url"

        const val KEY_SHELF_TYPE = "shelf_type"

        const val KEY_SHELF_MEDIA_TAB = "shelf_media_tab"
        const val KEY_SHELF_CONTENT_CATEGORY = "shelf_content_category"

        const val KEY_NAME_OF_PARENT_PAGE = "name_of_parent_page"
        const val KEY_TYPE_OF_PARENT_PAGE = "type_of_parent_page"

        // Checkout/Purchase
        const val KEY_CHECKOUT_STEP_NAME = "step_name"
        const val VALUE_DAILY = "daily"
        const val VALUE_WEEKLY = "weekly"
        const val VALUE_MONTHLY = "monthly"
        const val VALUE_YEARLY = "yearly"

        const val VALUE_TYPE_ARTICLE = "article"
        const val VALUE_TYPE_ROTATOR = "rotator"

        // general
        const val KEY_SMART_ID = "smart_id"

        // user sign in/out
        const val KEY_CUSTOMER_TYPE = "customer_type"
        const val KEY_BDU_PROVIDER = "bdu_provider"
        const val KEY_SUBSCRIPTION_TYPE = "subscription_type"
        const val VALUE_CUSTOMER_TYPE_BDU_USER = "bdu"
        const val VALUE_CUSTOMER_TYPE_DTC_USER = "dtc"
        const val KEY_USER_SIGNED_IN = "user_signed_in"
        const val KEY_USER_SIGNED_OUT = "user_signed_out"
        const val KEY_USER_SIGNED_UP = "user_signed_up"

        const val VALUE_CTA_CLICKED = "cta_clicked"
        const val VALUE_SCREEN_NAME = "screen_viewed"

        // favourite
        const val KEY_FAVOURITE_ADDED = "list_content_added"
        const val KEY_FAVOURITE_REMOVED = "list_content_removed"
        const val KEY_LIST_NAME = "list_name"
        const val KEY_LIST_TYPE = "list_type"
        const val KEY_FAVOURITE_TEAMS = "favourite_teams"
        const val KEY_FAVOURITE_LEAGUES = "favourite_leagues"
        const val VALUE_LIST_NAME_FAVOURITES = "favourites"
        const val VALUE_FAVOURITE_LEAGUE = "league"
        const val VALUE_FAVOURITE_TEAM = "team"

        // bet slip
        const val VALUE_SIGN_UP_ON_FANDUEL = "sign up on fanduel"
        const val VALUE_PLAY_NOW_ON_FANDUEL = "play now on fanduel"
        const val VALUE_TAP_ON_SPORT_ICON = "tap on sport icon"
        const val VALUE_CLEAR_SLIP = "clear slip"
        const val VALUE_ADD_TO_SLIP = "add to slip"
        const val VALUE_REMOVE_SLIP = "remove slip"
        const val VALUE_OPEN_SLIP_MENU = "open slip menu"
        const val VALUE_SHELF_OPENED = "shelf_opened"

        const val VALUE_BODY = "body"

        // search
        const val VALUE_SEARCH_PERFORMED = "search_performed"
        const val VALUE_SEARCH_ABANDONED = "search_abandoned"
        const val VALUE_SEARCH_SHOWN = "search_intent_shown"
        const val VALUE_SEARCH_RESULT_SELECTED = "search_result_selected"
        const val KEY_SEARCH_NUMBER_OF_RESULTS = "number_of_results_returned"
        const val KEY_SEARCH_RESULTS_FOUND = "results_found"
        const val KEY_SEARCH_TERM = "term_searched"
        const val KEY_IS_LOCKED_BY_PLAN = "is_locked_by_plan"
        const val KEY_FILTERS_APPLIED = "filters_applied"
        const val KEY_SEARCH_CONTENT_GROUP = "search_content_group"
        const val VALUE_SHELF_CONTENT_VIEWED = "shelf_content_viewed"

        // group
        const val VALUE_BUTTON = "button"
        const val VALUE_LINK = "link"
        const val VALUE_ACCEPT_GROUP_INVITE_ACTION = "accept invite to join a group"
        const val VALUE_ACCEPT_GROUP_REQUEST_ACTION = "accept request to join your group"
        const val VALUE_CREATE_GROUP_ACTION = "start the flow to create a group"
        const val VALUE_CREATE_PUBLIC_GROUP = "open confirmation modal to create a group"
        const val VALUE_DELETE_GROUP = "open confirmation modal to delete a group"
        const val VALUE_FIND_GROUP_ACTION = "start the flow to find a group"
        const val VALUE_INVITE_PARTICIPANT_TO_GROUP =
            "send invite to a participant to join a group"
        const val VALUE_JOIN_GROUP = "join a group"
        const val VALUE_LEAVE_GROUP = "open confirmation modal to leave a group"
        const val VALUE_REMOVE_USER_FROM_GROUP =
            "open confirmation modal to remove participant from a group"
        const val VALUE_REJECT_GROUP_INVITE_ACTION =
            "reject invite to join a group"
        const val VALUE_REJECT_GROUP_REQUEST_ACTION =
            "reject request to join your group"
        const val VALUE_SIGN_IN_ACTION = "start the grand pool sign-in flow"
        const val VALUE_SIGN_UP_ACTION = "start the grand pool sign-up flow"
        const val VALUE_FIND_PARTICIPANT_TO_ADD_TO_GROUP =
            "find a participant to add to a group"
        const val VALUE_SEE_RULES_ACTION = "see rules of the competition"

        // subscription plan change
        const val VALUE_SUBSCRIPTION_MODIFY_PLAN_COMPLETED =
            "subscription_modify_plan_completed"
        const val VALUE_SUBSCRIPTION_MODIFY_PLAN_SELECTED =
            "subscription_modify_plan_selected"
        const val KEY_CHANGE_PLAN_FROM = "change_plan_from"
        const val KEY_CHANGE_PLAN_TO = "change_plan_to"
        const val KEY_PLAN_RENEWAL_DATE = "plan_renewal_date"
        const val KEY_PLAN_MODIFIED_DATE = "plan_modified_date"

        const val VALUE_CLICK_ON_BET = "click on bet"
        const val VALUE_BET_SELECTION = "bet selection"
        const val VALUE_BET_SELECTED_DESCRIPTION = "a bet was selected"

        const val VALUE_LAUNCH = "launch"
        const val VALUE_LAUNCH_FORMULA_1_AR = "launch formula 1 ar experience"

        const val VALUE_CONFIRM = "confirm"

        // popups (in-app review, in-app survey)
        const val VALUE_POP_UP_SERVED = "popup_served"

        const val VALUE_BACK_TO_RDS_ACTION = "go back to RDS"

        // in-app survey
        const val VALUE_APP_SURVEY_START_ACTION = "start survey"
        const val VALUE_APP_SURVEY_DISMISS_ACTION = "dont show again"
        const val VALUE_APP_SURVEY_COMPLETE_LATER_ACTION = "complete survey later"

        const val VALUE_IN_APP_RATING = "In-App Rating"

        // Share channels reported as-is; any other platform is reported as "other"
        private val shareChannels = setOf("facebook", "twitter", "email", "pinterest", "print")
    }
}
