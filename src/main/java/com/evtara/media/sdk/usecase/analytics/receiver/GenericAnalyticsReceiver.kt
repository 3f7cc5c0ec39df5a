package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.takeIfTrue
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.model.scopeKeyValues
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.repository.TokenRepository
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Generic implementation of event logging to support brand-specific analytics
 */
abstract class GenericAnalyticsReceiver(
    private val tokenRepository: TokenRepository,
    private val deviceInfo: DeviceInfo,
    private val json: Json,
    private val analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider,
    identityIdKey: String = "",
    keyStyle: AnalyticsContextFormatter.KeyStyle = AnalyticsContextFormatter.KeyStyle.DEFAULT,
    nameStyle: AnalyticsContextFormatter.NameStyle = AnalyticsContextFormatter.NameStyle.DEFAULT,
    screenNamePrefix: String = "",
    private val includeGenericAttributes: Boolean = true,
    private val consentService: ConsentService,
) : BaseAnalyticsReceiver() {

    /**
     * Open so subclasses can replace formatting; the key style, name style and prefix are used
     * only here.
     */
    protected open val analyticsFormatter: AnalyticsContextFormatter =
        AnalyticsContextFormatter(keyStyle, nameStyle, screenNamePrefix)

    /**
     * Track the generic analytics event
     * @param pageSection The location tracked in the SDK that was interacted with, for example "myaccount,profile"
     * @param eventName The event name, for example "update password failure"
     * @param attributes The full set of attributes
     */
    protected open fun trackGenericEvent(pageSection: String, eventName: String, attributes: Map<String, Any>) {}

    /**
     * Track the generic analytics screen viewed event
     * @param screenName The location tracked in the SDK that was viewed for example "myaccount,profile"
     * @param attributes The full set of attributes
     */
    protected open fun trackGenericPageViewed(screenName: String, attributes: Map<String, Any>) {}


    /**
     * Update the generic analytics attributes
     * @param attributes The full set of attributes
     */
    protected open fun updateAttributes(attributes: Map<String, Any>) {}

    /**
     * Track user sharing article on external social platform
     * @param analyticsContext: Context of interacting user
     * @param sharePlatform: Name of platform used to share article
     */
    override fun onArticleShared(analyticsContext: AcAnalyticsContext, sharePlatform: String) =
        logSocialShare(analyticsContext, sharePlatform)

    /**
     * Track user sharing article on external social platform
     * @param analyticsContext: Context of interacting user
     * @param sharePlatform: Name of platform used to share article
     */
    override fun onArticleSharedV1(analyticsContext: AnalyticsContext, sharePlatform: String) =
        logSocialShare(analyticsContext, sharePlatform)

    /**
     * Tracks a user viewing article
     * @param analyticsContext: Context of interacting user and article
     */
    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {
        // Only article contexts are tracked; any other context is silently ignored.
        val article = (analyticsContext as? AcAnalyticsContext.ArticleContext) ?: return
        // Converting to the domain ArticleContext lets article views reuse the shared onPageView
        // formatting.
        val analyticsCtx = AnalyticsContext.ArticleContext(
            parentContext = article.parentContext,
            id = article.id,
            author = article.author,
            version = article.version,
            source = article.source,
            title = article.title,
            publishingDate = article.publishingDate,
            papiCollectionId = article.papiCollectionId
        )
        onPageView(analyticsCtx)
    }

    /**
     * Tracks the update of authentication information
     * @param token: Authentication info - User's info
     */
    override fun onAuthenticationTokenChanged(token: Token) =
        updateAttributes(
            createAttributes(
                includeGenericAttributes = true,
                token = token
            )
        )

    /**
     * Tracks a user clicking cancel plan (relevant to App store flow only
     * @param analyticsContext: Context of interacting user
     */
    override fun onCancelPlanAppStore(analyticsContext: AnalyticsContext) {
        onEvent(analyticsContext, "cancel subscription")
    }

    /**
     * Tracks event for user at defined context
     * @param analyticsContext: Context of interacting user
     * @param eventName: Label for tracked event
     */
    override fun onEvent(analyticsContext: AnalyticsContext, eventName: String) =
        sendEvent(analyticsContext, eventName, emptyMap())

    /**
     * Tracks user toggling favourite action for a league/team
     * @param analyticsContext: Context of interacting user
     * @param leagueOrTeam: Entity of league/team toggled
     */
    override fun onFavouriteToggled(
        analyticsContext: AnalyticsContext,
        leagueOrTeam: TeamEntity,
        toggleResult: ToggleResult
    ) =
        toggleResult.let {
            // Anything other than ADDED, including any future result, is reported as a removal.
            when (it) {
                ToggleResult.ADDED -> "event.favouritesAdd"
                else -> "event.favouritesRemove"
            }
        }.run { sendEvent(analyticsContext, this, favouriteToggleAttributes(toggleResult, leagueOrTeam)) }

    override fun onJasperInitializationError(analyticsContext: AnalyticsContext, throwable: Throwable) {
        // The full stack trace is sent as an attribute value, so this value can be long.
        sendEvent(analyticsContext, "Jasper initialization crash", mapOf("errorMessage" to throwable.stackTraceToString()))
    }

    override fun onManageSubscriptionTapped(analyticsContext: AnalyticsContext) {
        onEvent(analyticsContext, "manage subscription")
    }

    /**
     * Occurs when user moves to a new screen in the app
     * @param analyticsContext: Context of interacting user
     */
    override fun onPageView(analyticsContext: AnalyticsContext) =
        createAttributes(
            contextualAttributes = analyticsFormatter.buildContextualAttributes(analyticsContext)
        ).run { trackGenericPageViewed(analyticsFormatter.extractScreenName(this), this) }

    /**
     * Tracks a user clicking restore purchase
     * @param analyticsContext: Context of interacting user
     */
    override fun onRestorePurchaseTapped(analyticsContext: AnalyticsContext) {
        onEvent(analyticsContext, "restore purchase")
    }

    override fun onScoreboardLeagueTitleTapped(
        analyticsContext: AnalyticsContext,
        league: TeamEntity.League,
        collapsed: Boolean
    ) {
        // The event name reflects the resulting state passed in as collapsed.
        sendEvent(
            analyticsContext,
            if (collapsed) "collapse league" else "expand league",
            mapOf("league.name" to league.fullName.lowercase())
        )
    }

    override fun onScoreboardReorderLeagues(analyticsContext: AnalyticsContext, leagueIds: List<String>) {
        // League ids are sent in the given order, comma joined, so the order itself is what gets
        // recorded.
        sendEvent(
            analyticsContext,
            "reorder leagues",
            mapOf("leagues" to leagueIds.joinToString(","))
        )
    }

    /**
     * Tracks a user clicking subscribe
     * @param analyticsContext: Context of interacting user
     */
    override fun onSubscribeTapped(analyticsContext: AnalyticsContext) {
        onEvent(analyticsContext, "subscribe")
    }

    /**
     * Takes the base context type so both the article model and domain contexts share one share
     * event.
     */
    private fun logSocialShare(analyticsContext: BmAnalyticsContext, sharePlatform: String) {
        sendEvent(
            analyticsContext,
            "event.socialShare",
            mapOf(
                "event.socialShare" to "1",
                "article.sharePlatform" to sharePlatform.lowercase()
            )
        )
    }

    private fun favouritesAddAttributes(nameKey: String, teamName: String): Map<String, String> =
        mapOf("event.favouritesAdd" to "1", nameKey to teamName)

    private fun favouritesRemoveAttributes(nameKey: String, teamName: String): Map<String, String> =
        mapOf("event.favouritesRemove" to "1", nameKey to teamName)

    private fun favouriteToggleAttributes(
        toggleResult: ToggleResult,
        leagueOrTeam: TeamEntity
    ): Map<String, String> {
        // Leagues and teams share one event but use different name keys, e.g. "league.name" versus
        // "team.name".
        val nameKey = when (leagueOrTeam) {
            is TeamEntity.League -> "league.name"
            else -> "team.name"
        }

        // Names are lowercased, e.g. "Toronto Maple Leafs" becomes "toronto maple leafs".
        val name = leagueOrTeam.fullName.lowercase()

        return when (toggleResult) {
            ToggleResult.ADDED -> favouritesAddAttributes(nameKey, name)
            else -> favouritesRemoveAttributes(nameKey, name)
        }
    }

    /**
     * Defaults read the current token at call time; when generic attributes are excluded, neither
     * device nor user attributes are added.
     */
    private fun createAttributes(
        contextualAttributes: Map<String, Any> = mapOf(),
        includeGenericAttributes: Boolean = this.includeGenericAttributes,
        token: Token? = tokenRepository.currentToken
    ) =
        if (includeGenericAttributes) {
            // Later maps win on key clashes, so contextual attributes override user attributes,
            // which override generic platform attributes.
            getGenericAttributes() + createUserAttributes(token) + contextualAttributes
        } else {
            contextualAttributes
        }

    private fun createUserAttributes(token: Token?): Map<String, Any> =
        mutableMapOf<String, Any>()
            .apply {
                addDeviceAttributes(this)

                // Any token that is not Token.Value, including null, is reported as "anonymous"
                // and contributes no user attributes.
                val authStatus = when (token) {
                    is Token.Value -> {
                        addUserAttributes(token, this)
                        "logged in"
                    }
                    else -> "anonymous"
                }

                put(userKey("authStatus"), authStatus)
            }

    private fun addDeviceAttributes(attributes: MutableMap<String, Any>) {
        attributes[deviceKey("language")] = deviceInfo.locale
        attributes[deviceKey("rooted")] = deviceInfo.rooted
    }

    private fun addUserAttributes(token: Token.Value, attributes: MutableMap<String, Any>) {
        // The aisId is added only while analytics consent is granted; without consent the key is
        // left out entirely.
        token.accessTokenInfo.aisId.takeIf { consentService.analyticsConsent.value }?.let { attributes[userKey("aisuid")] = it }
        // A BDU provider name takes precedence; the site membership label is used only when that
        // name is null and the token is a DTC user.
        token.accessTokenInfo.bduProviderName?.run {
            attributes["BDUName"] = this
            attributes[userKey("authBDU")] = this
        } ?: token.accessTokenInfo.isDtcUser().takeIfTrue()?.run {
            attributes["BDUName"] = "site membership"
            attributes[userKey("authBDU")] = "site membership"
        }
        token.accessTokenInfo.profileId.takeIf { consentService.analyticsConsent.value }?.let { attributes[userKey("profileId")] = it }
        // A token that is neither BDU nor DTC gets no authMethod key at all.
        if (token.accessTokenInfo.isBduUser()) {
            attributes[userKey("authMethod")] = "choose provider"
        } else if (token.accessTokenInfo.isDtcUser()) {
            attributes[userKey("authMethod")] = "site membership"
        }
        attributes[userKey("accountLanguage")] = token.accessTokenInfo.localization
        // Unlike aisId and profileId, user.id is always written, as an empty string when consent
        // is absent or accountId is null.
        attributes[userKey("id")] = token.accessTokenInfo.accountId.takeIf { consentService.analyticsConsent.value }.orEmpty()
        attributes[userKey("isMasterProfile")] = token.accessTokenInfo.scopeKeyValues.any { (key) -> key == "master_profile" }
        // Only the first "maturity" scope entry counts; a null value falls back to orDefault()
        // after uppercasing.
        token.accessTokenInfo.scopeKeyValues.find { (key) -> key == "maturity" }?.let {
            attributes[userKey("profileType")] = it.second?.uppercase().orDefault()
        }
        attributes[userKey("subscriptionType")] = token.accessTokenInfo.subscriptions.joinToString(",")
        // The scope list is stored as JSON array text, e.g. ["a","b"], rather than joined with
        // commas like subscriptionType.
        json.encodeToJsonElement(ListSerializer(String.serializer()), token.accessTokenInfo.scope)
            .run {
                attributes[userKey("tokenScope")] = toString()
            }
    }

    private fun getGenericAttributes(): Map<String, Any> =
        analyticsPlatformAttributesProvider.createGenericAttributes()


    /**
     * Create that for device attributes
     * @param attributeName: Name of attribute
     * @return Formatted string for key
     */
    private fun deviceKey(attributeName: String) = "device.$attributeName"

    /**
     * Tracks user event
     * @param analyticsContext: Context of interacting user
     * @param eventName: Name for event
     * @param customAttributes: Additional information to be tracked with event
     */
    private fun sendEvent(
        analyticsContext: BmAnalyticsContext,
        eventName: String,
        customAttributes: Map<String, Any>
    ) =
        createAttributes(
            contextualAttributes = analyticsFormatter.buildContextualAttributes(analyticsContext) +
                    customAttributes
        )
            .run {
                // The screen name is extracted from the merged map, so it reflects the attributes
                // that won the merge in createAttributes.
                trackGenericEvent(analyticsFormatter.extractScreenName(this), eventName, this)
            }

    /**
     * Create that for user attributes
     * @param attributeName: Name of attribute
     * @return Formatted string for key
     */
    private fun userKey(attributeName: String) = "user.$attributeName"

    /**
     * Empty companion, left as an extension point for static-style helpers.
     */
    companion object
}
