package com.evtara.media.articles.di

import com.evtara.media.articles.viewmodel.main.AcMainViewModelController
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A factory, so each injection builds a new controller. Callers must pass a navigation data and
 * may pass an analytics context parameter (null when there is none); a missing navigation data
 * fails at resolution, and two of the same type would be ambiguous.
 */
fun platformModule() = module {
    // Navigation data and analytics context are looked up by type among the passed parameters
    factory { params ->
        AcMainViewModelController(
            navigationData = params.get(),
            parentContext = params.getOrNull(),
            acVMDViewModelFactory = get(),
            acArticleUseCase = get(),
            acDeeplinkUseCase = get(),
            blockedSharingProviders = get(named(AcQualifier.BLOCKED_SHARING_PROVIDERS)),
            analyticsReceiver = get(named(AcQualifier.ANALYTICS_RECEIVER))
        )
    }
}
