@file:OptIn(KoinInternalApi::class)

package com.evtara.media.articles.bootstrap

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcPapiTokenRepository
import com.evtara.media.articles.service.AcLocationService
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainViewModelController
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Gives iOS callers typed access to Koin-managed objects without using Koin's reified helpers
 * directly.
 */
class AcIOSKoin: KoinComponent {

    private fun createParameters(
        data: AcMainNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?
    ): ParametersHolder {
        // The order matters: the controller's definition reads these positional parameters as data
        // first, then the analytics context, which may be null.
        return parametersOf(
            data,
            parentAnalyticsContext
        )
    }

    fun acMainViewModelController(navigationData: AcMainNavigationData, parentAnalyticsContext: BmAnalyticsContext?): AcMainViewModelController {
        // This class implements only KoinComponent, so the KoinScopeComponent branch never matches
        // here and the root scope is always used.
        val scope = when (this) {
            is KoinScopeComponent -> this.scope
            else -> getKoin().scopeRegistry.rootScope
        }
        // Parameters are built lazily inside the lambda, so they are created only when Koin
        // resolves the controller.
        return scope.get<AcMainViewModelController>(parameters = { createParameters(navigationData, parentAnalyticsContext) })
    }

    //Services
    fun getAcConfigurationRepository(): AcConfigurationRepository {
        val scope = when (this) {
            is KoinScopeComponent -> this.scope
            else -> getKoin().scopeRegistry.rootScope
        }
        // The type is inferred from the return type; resolution fails at runtime if no definition
        // is registered.
        return scope.get()
    }

    fun getAcPapiTokenRepository(): AcPapiTokenRepository {
        val scope = when (this) {
            is KoinScopeComponent -> this.scope
            else -> getKoin().scopeRegistry.rootScope
        }
        return scope.get()
    }

    fun getAcLocationService(): AcLocationService {
        val scope = when (this) {
            is KoinScopeComponent -> this.scope
            else -> getKoin().scopeRegistry.rootScope
        }
        return scope.get()
    }
}
