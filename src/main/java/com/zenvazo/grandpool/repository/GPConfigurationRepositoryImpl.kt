package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.configuration.GPConfiguration
import com.zenvazo.grandpool.datasource.GPAssetDataSource
import com.zenvazo.grandpool.environment.GPEnvironment
import com.zenvazo.grandpool.environment.GPEnvironmentLocal
import com.zenvazo.grandpool.extensions.encodedPathSanitizedForFilename
import com.zenvazo.grandpool.platform.GPPlatform
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.ExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import io.ktor.http.Url
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

@Single(
    binds = [
        GPConfigurationRepository::class,
    ],
)
class GPConfigurationRepositoryImpl(
    private val grandPoolApi: GPGrandPoolApi,
    private val environment: GPEnvironment,
    private val assetDataSource: GPAssetDataSource,
    private val json: Json,
    private val configurationDataSource: ExecutableFlowDataSource<GPConfiguration>,
    platform: GPPlatform,
) : GPConfigurationRepository {
    companion object {
        const val CONFIG_PATH_IOS = "grandpool.json"
        const val CONFIG_PATH_ANDROID = "/config/grandpool.json"
    }

    /**
     * The when is exhaustive over GPPlatform, so a new platform value must be given a path here.
     */
    private val configPath: String = when (platform) {
        GPPlatform.ANDROID -> CONFIG_PATH_ANDROID
        GPPlatform.IOS -> CONFIG_PATH_IOS
    }

    /**
     * Runs on GlobalScope, so the flow outlives any screen and is shared by all callers of this
     * singleton.
     */
    private val retryableFlow: RetryableDataFlow<GPConfiguration> =
        RetryableDataFlow(GlobalScope) { createRemoteFlow() }

    /**
     * Combines the configuration URL's sanitized path with the platform path, so environments and
     * platforms never share a cached file.
     */
    private fun cacheKey(): String =
        "${Url(environment.configurationUrl).encodedPathSanitizedForFilename()}-$configPath"

    private fun createRemoteFlow(): Flow<DataState<GPConfiguration, Throwable>> = buildConfigurationFlow()

    private fun buildConfigurationFlow() =
        if (environment is GPEnvironmentLocal) {
            assetDataSource.loadAssetFile(configPath).map { parseConfiguration(it) }.asFlow()
        } else {
            configurationDataSource.read(
                ExecutableFlowDataSourceRequest(cacheKey(), FlowDataSourceRequest.Type.USE_CACHE) {
                    grandPoolApi.getConfiguration()
                },
            )
        }

    /**
     * Decoding failures become an error state instead of throwing into the flow.
     */
    private fun parseConfiguration(it: String) = try {
        DataState.data(json.decodeFromString(GPConfiguration.serializer(), it))
    } catch (t: Throwable) {
        DataState.error<GPConfiguration, Throwable>(t)
    }

    override fun fetchConfiguration(): Flow<DataState<GPConfiguration, Throwable>> {
        // Retrying before returning makes each call start a fresh load on the shared flow.
        retryableFlow.retry()
        return retryableFlow
    }

    override val configuration: VMDFlow<GPConfiguration>
        get() = retryableFlow.filterValue().wrap()
    override val currentConfiguration: GPConfiguration?
        get() = retryableFlow.value.value()

    override suspend fun invalidateCache() {
        // Clears only the cached data; the current value stays until the next fetchConfiguration.
        configurationDataSource.clear()
    }
}
