package com.evtara.media.sdk.repository.impl

import ca.zenvazo.jasper.utils.mapToDataState
import com.evtara.media.sdk.datasource.AssetDataSource
import com.evtara.media.sdk.datasource.ConfigurationDataSource
import com.evtara.media.sdk.extensions.encodedPathSanitizedForFilename
import com.evtara.media.sdk.http.ConfigApi
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.ConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.DynamicUrlsConfiguration
import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.SponsoredSplash
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.navigation.Navigation
import com.evtara.media.sdk.model.configuration.navigation.filterValidPages
import com.evtara.media.sdk.model.configuration.navigation.filterWithinDate
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfiguration
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.platform.toConfigOverrideFormFactor
import com.evtara.media.sdk.platform.toConfigOverridePlatform
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.StreamsProcessorException
import com.dralanor.trikot.streams.reactive.map
import io.ktor.http.Url
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ConfigurationRepositoryImpl(
    private val configApi: ConfigApi,
    private val configurationDataSource: ConfigurationDataSource,
    private val assetDataSource: AssetDataSource,
    @Named("JSON_CONFIG") private val json: Json,
    private val platform: Platform,
    private val formFactor: FormFactor,
    private val environmentRepository: EnvironmentRepository
) : ConfigurationRepository {
    /**
     * Holds the latest configuration; derived publishers emit nothing until setConfiguration or a
     * fetch supplies a first value.
     */
    private val configurationSubject: BehaviorSubject<Configuration> = Publishers.behaviorSubject()
    override val configuration: Publisher<Configuration> = configurationSubject
    override val accountWelcome: Publisher<AccountWelcomeConfiguration> = configuration.map {
        it.accountWelcomePage ?: AccountWelcomeConfiguration()
    }

    override val commentsEnabled: Publisher<Boolean> = configuration.map {
        it.commentsEnabled
    }

    override val dynamicUrls: Publisher<DynamicUrlsConfiguration> = configuration.map {
        it.dynamicUrls ?: DynamicUrlsConfiguration.NotSet
    }

    override val inAppPurchase: Publisher<InAppPurchaseConfiguration> = configuration.map {
        it.inAppPurchase ?: InAppPurchaseConfiguration()
    }

    override val legalUrls: Publisher<LegalUrlsConfiguration> = configuration.map {
        it.legalUrls ?: LegalUrlsConfiguration.NotSet
    }
    override val navigationValue: Publisher<Navigation.Value> = configuration.map {
        it.navigation
    }

    override val sponsoredSplash: Publisher<SponsoredSplash> = configuration.map {
        it.sponsoredSplash ?: SponsoredSplash.NotSet
    }

    override val currentConfiguration: Configuration?
        get() = configurationSubject.value

    override fun fetchConfiguration(): Publisher<DataState<Configuration, Throwable>> {
        // Reads the environment on every call, so a switch between local and remote config takes
        // effect on the next fetch without rebuilding this repository.
        return (if (environmentRepository.currentEnvironment.useLocalConfig) {
            assetDataSource.loadAssetFile(CONFIG_PATH).map {
                it.mapToConfigurationOverride()
            }.mapToDataState()
        } else {
            // REFRESH_CACHE asks the data source to go to the network even when a cached copy
            // exists under the same id.
            configurationDataSource.read(
                ExecutableDataSourceRequest(
                    cacheableId = buildConfigCacheFileName(),
                    requestType = DataSourceRequest.Type.REFRESH_CACHE
                ) {
                    configApi.fetchConfig(environmentRepository.currentEnvironment.configurationUrl)
                }
            )
        }).mapData { configuration ->
            configuration.refineConfiguration()
        }
    }

    override fun setConfiguration(configuration: Configuration) {
        configurationSubject.value = configuration
    }

    /**
     * The cache id comes from the config URL path, so each environment keeps its own cached file,
     * named with the "-config.json" suffix.
     */
    private fun buildConfigCacheFileName() =
        "${
            Url(environmentRepository.currentEnvironment.configurationUrl)
                .encodedPathSanitizedForFilename()
        }$CONFIG_FILE_NAME_SUFFIX"

    /**
     * Decodes with the platform and form factor so that per-device overrides in the file are
     * applied while parsing.
     */
    private fun String.mapToConfigurationOverride(): Configuration {
        return try {
            json.decodeFromString(
                ConfigurationOverrideSerializer(
                    platform.toConfigOverridePlatform(),
                    formFactor.toConfigOverrideFormFactor()
                ),
                this
            )
        } catch (throwable: Throwable) {
            // Rethrown as StreamsProcessorException so the failure travels through the stream as
            // an error instead of escaping the map operator.
            throw StreamsProcessorException(throwable.message, throwable)
        }
    }

    /**
     * Every successful fetch also pushes its result into the subject, so all derived publishers
     * see the refined configuration, not the raw one.
     */
    private fun Configuration.refineConfiguration(): Configuration {
        val now = Clock.System.now() // Get reference to current time
        // Date filtering uses the time of this fetch, so a page whose window opens later stays
        // hidden until the configuration is fetched again.
        val activeNavigation = navigation.filterWithinDate(now).filterValidPages()
        // Sports and leagues are resolved against this, the unrefined receiver; resolution reads
        // its teams and leagues, which copy does not change here.
        val refinedConfiguration = copy(
            navigation = activeNavigation,
            sports = sports?.map { it.resolveIds(this) },
            leagues = leagues.map { league ->
                league.copy(teams = league.teamIds?.mapNotNull { id -> teams.firstOrNull { it.id == id } })
            }
        )
        // Publishing happens before returning, so subscribers to configuration are updated before
        // the fetch's caller receives the data.
        setConfiguration(refinedConfiguration)
        return refinedConfiguration
    }

    /**
     * Groups are resolved recursively so nested team and league items get their objects filled in;
     * other item kinds pass through unchanged.
     */
    private fun SportsItem.resolveIds(originalConfiguration: Configuration): SportsItem {
        return when (this) {
            is SportsItem.TeamOrLeague -> this.resolveIds(originalConfiguration)
            is SportsItem.Group -> this.copy(items = this.items.map { it.resolveIds(originalConfiguration) })
            else -> this
        }
    }

    /**
     * Lookups use the configuration passed in; the result of getTeamById or getLeagueById replaces
     * whatever team or league was set before.
     */
    private fun SportsItem.TeamOrLeague.resolveIds(originalConfiguration: Configuration): SportsItem.TeamOrLeague {
        return when (this) {
            is SportsItem.Team -> this.copy(teamEntity = originalConfiguration.getTeamById(id))
            is SportsItem.League -> this.copy(leagueEntity = originalConfiguration.getLeagueById(id))
            else -> this
        }
    }

    companion object {
        private const val CONFIG_FILE_NAME_SUFFIX = "-config.json"
        const val CONFIG_PATH = "config.json"
    }
}
