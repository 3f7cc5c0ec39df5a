package com.evtara.media.sdk.bootstrap

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.crashlytics.CrashlyticsLogWriter
import com.evtara.media.articles.bootstrap.AcBootstrap
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.factories.ServiceLocatorImpl

/**
 * Entry point that sets up logging and dependency injection before a ServiceLocator is handed out.
 */
public object Bootstrapper {
    private fun initializeKoin(bootstrap: Bootstrap) {
        KoinBootstrap.initialize(bootstrap, bootstrap.environmentRepository)
        // Eager singletons are created now, so failures in their construction surface at startup
        // instead of on first use.
        KoinBootstrap.getKoin().createEagerInstances()
    }

    private fun configureLogging(currentEnvironment: SportsEnvironment) {
        val appDebugLogs = currentEnvironment.appDebugLogs
        // Warnings and errors also go to Crashlytics; with debug logs off the minimum severity is
        // Assert, which mutes nearly all other output.
        Logger.addLogWriter(CrashlyticsLogWriter(Severity.Warn, Severity.Error))
        Logger.setMinSeverity(if (appDebugLogs) Severity.Verbose else Severity.Assert)
    }

    public fun createServiceLocator(bootstrap: Bootstrap): ServiceLocator {
        // Logging is configured before Koin starts so that messages from initialization follow the
        // chosen severity.
        configureLogging(bootstrap.environmentRepository.currentEnvironment)
        initializeKoin(bootstrap)
        return ServiceLocatorImpl()
    }

    public fun initializeKoinCoreModule(brand: Brand): Unit {
        KoinBootstrap.initializeCoreModule(brand)
    }

    public fun injectArticleModule(acBootstrap: AcBootstrap): Unit {
        KoinBootstrap.injectArticlesModule(acBootstrap)
    }
}
