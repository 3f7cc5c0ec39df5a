package com.evtara.media.sdk.bootstrap

import com.evtara.media.articles.bootstrap.AcBootstrap
import com.evtara.media.articles.di.getArticlesDiscoveryModule
import com.evtara.media.articles.di.getArticlesModule
import com.evtara.media.player.di.getPlayerModule
import com.evtara.media.sdk.SportsKoinModule
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.repository.EnvironmentRepository
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.module

object KoinBootstrap: KoinComponent {
    fun initialize(bootstrap: Bootstrap, environmentRepository: EnvironmentRepository) {
        loadKoinModules(listOf(
            createApplicationModule(bootstrap, environmentRepository),
            createBootstrapModule(bootstrap, environmentRepository),
            createPlatformModule(),
            getPlayerModule(bootstrap.brand.code, false),
            SportsKoinModule().module
        ))
    }

    fun initializeCoreModule(brand: Brand) {
        loadKoinModules(createCoreModule(brand))
    }

    /**
     * Injects articles module
     */
    fun injectArticlesModule(acBootstrap: AcBootstrap) {
        // The articles and discovery module collections are merged, then turned into a list
        // because loadKoinModules takes a List.
        loadKoinModules((getArticlesModule(acBootstrap) + getArticlesDiscoveryModule()).toList())
    }

    private fun ignoreConfig(koinApplication: KoinApplication) {
        // No extra configuration; modules are loaded later
    }

    /**
     * Must run before initialize, initializeCoreModule or injectArticlesModule, since
     * loadKoinModules needs a started Koin context.
     */
    fun startKoin() {
        // Starts Koin with no modules; every module is added afterwards through loadKoinModules.
        org.koin.core.context.startKoin { ignoreConfig(this) }
    }
}
