package com.evtara.media.widgets.di

import com.evtara.media.widgets.bootstrap.NwBootstrap
import com.evtara.media.widgets.bootstrap.NwObservableSettingsWrapper
import com.evtara.media.widgets.network.nwHttpClient
import io.ktor.client.HttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ksp.generated.module

private val appModule: org.koin.core.module.Module = AppModule().module

private fun bootstrapModule(bootstrap: NwBootstrap): org.koin.core.module.Module = module(
    createdAtStart = false,
) {
    // Settings can be null, so the wrapper is registered instead of the nullable value itself.
    single<NwObservableSettingsWrapper> { _ ->
        NwObservableSettingsWrapper(bootstrap.observableSettings)
    }
    // Must be resolved with this qualifier; an unqualified HttpClient lookup does not match this
    // definition.
    single<HttpClient>(named(NwQualifier.HTTP_CLIENT)) { _ ->
        nwHttpClient()
    }
    single<com.evtara.media.widgets.brand.NWBrand> { bootstrap.brand }
    single<com.dralanor.trikot.kword.I18N> { bootstrap.i18N }
}

fun getNativeWidgetModule(bootstrap: NwBootstrap) {
    // Requires Koin to be started first, so startKoinApplication must run before this call.
    loadKoinModules(listOf(bootstrapModule(bootstrap), appModule))
}

fun startKoinApplication() {
    startKoin { }
}
