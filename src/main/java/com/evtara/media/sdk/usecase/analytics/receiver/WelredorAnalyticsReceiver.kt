package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.analytics.formattedWelredorKeysWithoutEmptyValueEntries
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.analytics.provider.WelredorAnalyticsProvider
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Sends page views and account identity to Welredor, keyed by the brand code.
 */
@Single
class WelredorAnalyticsReceiver(
    welredor: WelredorAnalyticsProvider,
    tokenRepository: TokenRepository,
    deviceInfo: DeviceInfo,
    json: Json,
    analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider,
    brand: Brand,
    consentService: ConsentService
) : GenericAnalyticsReceiver(
    tokenRepository = tokenRepository,
    deviceInfo = deviceInfo,
    json = json,
    analyticsPlatformAttributesProvider = analyticsPlatformAttributesProvider,
    identityIdKey = brand.code,
    consentService = consentService
) {

    private val welredorProvider = welredor

    override fun onAuthenticationTokenChanged(token: Token) {
        // The base handling runs first so its own token state is updated before the identity is
        // set.
        super.onAuthenticationTokenChanged(token)
        // Only a token holding a value carries an account id; for any other token the identity set
        // earlier is left as it was.
        if (token is Token.Value) {
            // The account id is registered under the alias type "bell_id", so the same account
            // keeps the same Welredor identity on every device.
            welredorProvider.setIdentity(
                listOf(
                    WelredorAnalyticsProvider.Alias(
                        tag = "bell_id",
                        identity = token.accessTokenInfo.accountId
                    )
                )
            )
        }
    }

    /**
     * The screen name is not sent; the page is described only by its attributes, with Welredor
     * key formatting and empty values removed.
     */
    override fun trackGenericPageViewed(screenName: String, attributes: Map<String, Any>) {
        welredorProvider.track(
            eventName = WELREDOR_EVENT_TYPE_PAGE_VIEW,
            properties = formattedWelredorKeysWithoutEmptyValueEntries(attributes)
        )
    }

    companion object {
        const val WELREDOR_EVENT_TYPE_PAGE_VIEW = "Pageview"
    }
}
