package ca.talveno.mobile.android.analytics

import android.content.Context

import ca.talveno.mobile.android.BuildConfig

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.analytics.MParticleAnalyticsConfiguration
import com.evtara.media.sdk.usecase.analytics.provider.MParticleAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.MParticleEventType
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.AliasRequest
import com.mparticle.identity.IdentityApi
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.IdentityHttpResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Instrumented
class AndroidMParticleAnalyticsProvider(private val context: Context) : BaseAndroidAnalyticsProvider(), MParticleAnalyticsProvider {

    /**
     * Does nothing when the mParticle section is absent or disabled, so every other method here
     * finds no instance and becomes a no-op.
     */
    override fun initialize(configuration: Configuration) {
        configuration.analytics?.mParticle?.let { analytic ->
            if (analytic.enabled) {
                // Startup runs in a coroutine on the main dispatcher, so calls made before it
                // completes see no instance and are silently dropped.
                MainScope().launch {
                    startMParticle(context, analytic)
                }
            }
        }
    }

    /**
     * Skips the login request when the current user is already logged in and one of its identities
     * equals customerId, avoiding a duplicate identity change.
     */
    override fun identityLogin(email: String, customerId: String, customAttributes: Map<String, Any?>) {
        getParticle()?.Identity()?.let { identity ->
            identity.currentUser?.let { user ->
                if (user.isLoggedIn && user.userIdentities?.containsValue(customerId) == true) {
                    return
                }
            }

            // Starts from an empty user so identities held by the previous user do not carry over
            // into the login request.
            IdentityApiRequest.withEmptyUser().email(email).customerId(customerId).build().let { request ->
                identity.login(request)
                    .addFailureListener { logLoginError(it) }
                    .addSuccessListener { applyLoginResult(customAttributes, identity, it) }
            }
        }
    }

    /**
     * Logout is only sent for a logged-in user; an anonymous current user is left as is.
     */
    override fun identitySignOut() {
        getParticle()?.Identity()?.let { identity ->
            identity.currentUser?.let { user ->
                if (user.isLoggedIn) {
                    identity.logout(IdentityApiRequest.withEmptyUser().build())
                        .addFailureListener { logLogoutError(it) }
                }
            }
        }
    }

    override fun logEvent(eventName: String, type: MParticleEventType, customAttributes: Map<String, String>) {
        getParticle()?.logEvent(
            MPEvent.Builder(eventName)
                .eventType(type.toEventType())
                .customAttributes(customAttributes)
                .build()
        )
    }

    override fun logProductEvent(
        productAction: MParticleAnalyticsProvider.ProductAction,
        products: List<MParticleAnalyticsProvider.Product>,
        transactionId: String?,
        checkoutStep: Int?,
        customAttributes: Map<String, String>
    ) {
        // An empty list is dropped because the commerce builder needs one product to start from.
        if (products.isEmpty()) {
            return
        }
        // mParticle's product builder reads the instance too, so nothing is built while there is none.
        val particle = getParticle() ?: return

        val mParticleProducts = products.map {
            Product.Builder(it.name, it.sku, it.price)
                .variant(it.variant)
                .build()
        }

        // The first product seeds the builder and the rest are appended, so with three products,
        // index 0 is passed here and indices 1 and 2 are added.
        CommerceEvent.Builder(productAction.toActionName(), mParticleProducts.first()).apply {
            mParticleProducts.subList(1, mParticleProducts.size).forEach { addProduct(it) }

            // Checkout step and transaction attributes are set only when given, so a null leaves
            // them off the event.
            checkoutStep?.let { this.checkoutStep(it) }
            transactionId?.let { transactionAttributes(TransactionAttributes(it)) }

        }
            .customAttributes(customAttributes)
            .build()
            .let { particle.logEvent(it) }
    }

    override fun logScreenEvent(screenName: String, customAttributes: Map<String, String>) {
        getParticle()?.logScreen(screenName, customAttributes)
    }

    /**
     * Lists are stored as list attributes and every other value as a single attribute; with no
     * current user nothing is stored.
     */
    override fun updateUserAttributes(customAttributes: Map<String, Any?>) {
        getParticle()?.Identity()?.currentUser?.let { user ->
            customAttributes.entries.forEach {
                if (it.value is List<*>) {
                    user.setUserAttributeList(
                        it.key,
                        it.value as List<*>
                    )
                } else {
                    user.setUserAttribute(
                        it.key,
                        it.value ?: return@forEach
                    )
                }
            }
        }
    }

    companion object {
        private suspend fun startMParticle(context: Context, analytic: MParticleAnalyticsConfiguration) {
            MParticleOptions.builder(context)
                .credentials(analytic.key, analytic.secret)
                .dataplan(analytic.dataPlanId, analytic.dataPlanVersion)
                .environment(
                    if (BuildConfig.ENVIRONMENT_ID.isProduction()) MParticle.Environment.Production else MParticle.Environment.Development
                )
                .logLevel(MParticle.LogLevel.ERROR)
                .build().let { options ->
                    MParticle.start(options)
                }
        }

        /**
         * Null until startup has finished, or always when mParticle is disabled, which is why
         * callers use safe calls.
         */
        private fun getParticle() = MParticle.getInstance()

        private fun MParticleEventType.toEventType() : MParticle.EventType {
            return when (this) {
                MParticleEventType.USER_PREFERENCE -> MParticle.EventType.UserPreference
                MParticleEventType.SEARCH -> MParticle.EventType.Search
                MParticleEventType.OTHER -> MParticle.EventType.Other
            }
        }

        private fun MParticleAnalyticsProvider.ProductAction.toActionName() : String {
            return when (this) {
                MParticleAnalyticsProvider.ProductAction.CHECKOUT -> "checkout"
                MParticleAnalyticsProvider.ProductAction.PURCHASE -> "purchase"
            }
        }

        private fun logLoginError(response: IdentityHttpResponse?) {
            LogInstrumentation.e("mParticle", "Login error: $response")
        }

        /**
         * Runs after a successful login, applying attributes to the user the login returned rather
         * than the one current before it.
         */
        private fun applyLoginResult(
            customAttributes: Map<String, Any?>,
            identity: IdentityApi,
            apiResult: IdentityApiResult
        ) {
            apiResult.user.let { user ->
                customAttributes.entries.forEach {
                    if (it.value is List<*>) {
                        user.setUserAttributeList(
                            it.key,
                            it.value as List<*>
                        )
                    } else {
                        user.setUserAttribute(
                            it.key,
                            it.value ?: return@forEach
                        )
                    }
                }
                // When the user before login was not logged in, its activity is aliased onto the
                // logged-in user so that session is kept.
                apiResult.previousUser?.let {
                    if (!it.isLoggedIn) {
                        identity.aliasUsers(
                            AliasRequest.builder()
                                .sourceMpid(it.id)
                                .destinationMpid(apiResult.user.id)
                                .build()
                        )
                    }
                }
            }
        }

        private fun logLogoutError(response: IdentityHttpResponse?) {
            LogInstrumentation.e("mParticle", "Logout error: $response")
        }
    }
}
