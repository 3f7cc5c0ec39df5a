@file:JvmName("ModuleKt")

package com.evtara.media.capi.di

import com.evtara.media.capi.http.JsonParserFactory
import com.evtara.media.capi.http.instantiateCapiApiHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cache.storage.CacheStorage
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ksp.generated.module

/**
 * The HTTP client resolves the same qualified Json, and expects a CacheStorage registered
 * elsewhere.
 */
private fun Module.registerDefinitions(json: Json) {
    single<Json>(named(Component.CAPI_JSON)) { json }
    single<HttpClient>(named(Component.CAPI_HTTP_CLIENT)) {
        instantiateCapiApiHttpClient(
            jsonParser = get(named(Component.CAPI_JSON)),
            cacheStorage = get<CacheStorage>(),
        )
    }
}

/**
 * Every call builds a new module around the one shared parser.
 */
fun generalModule(): Module {
    val capi = JsonParserFactory.capi
    return module {
        registerDefinitions(json = capi)
    }
}

/**
 * Each access builds a fresh array and a fresh general module.
 */
val capiModule: Array<Module>
    get() = arrayOf(
        generalModule(),
        CapiCommonModule().module
    )
