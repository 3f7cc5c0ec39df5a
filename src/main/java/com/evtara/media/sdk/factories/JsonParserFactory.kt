package com.evtara.media.sdk.factories

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.ConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.ImageAsset
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.WatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.serializer.LocalizeTextSerializer
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.configuration.sports.widgets.WidgetsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.bio.BioInfoTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.ComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponse
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponseSerializer
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.model.dapi.FeedResponseSerializer
import com.evtara.media.sdk.model.dapi.NewsItemsSerializerConfiguration
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import org.koin.core.component.KoinComponent

/**
 * Holds one Json instance per backend, each built once when the object is first touched and then
 * shared. Only config() builds a fresh instance on every call, because its serializers depend on
 * platform and form factor.
 */
object JsonParserFactory : KoinComponent {
    private val defaultJson = Json { configureDefault(this) }

    private val capiJson = Json { configureCapi(this) }

    private val dapiFeedJson = Json { configureDapiFeed(this) }

    private val userManagementJson = Json { configureUserManagement(this) }

    private val sapiJson = Json { configureSapi(this) }

    private val statsJson = Json { configureStats(this) }

    private val navigationJson = Json { configureNavigation(this) }

    private fun configurePlatform(
        platform: ConfigOverridePlatform,
        formFactor: ConfigOverrideFormFactor,
        jsonBuilder: JsonBuilder
    ) {
        jsonBuilder.apply {
            applyCommonSettings(this)
            // Polymorphic values are read as objects with a type discriminator field rather than
            // as type-and-value arrays. The registered subclass modules depend on this shape.
            useArrayPolymorphism = false
        }
        // This list matches the navigation module plus FuturesPage.Section. Add a new polymorphic
        // page or widget type to both lists, or the parser that lacks it will fail on that type.
        val defaultModule = Page.serializerModule +
            FuturesPage.Section.serializerModule +
            RefreshPolicy.serializerModule +
            WidgetsConfiguration.serializerModule +
            SportsItem.serializerModule +
            SportsItem.TeamOrLeague.serializerModule +
            ComparativeStatsTypeConfiguration.serializerModule +
            BioInfoTypeConfiguration.getSerializerModule() +
            Widget.serializerModule +
            CollectionRecommendations.Recommendation.serializerModule +
            WatchHubWidget.serializerModule +
            ImageAsset.serializerModule

        // Configuration and localized texts are resolved for the given platform and form factor
        val configurationModule = SerializersModule {
            // Each config() call gets its own serializer instances bound to the given platform and
            // form factor, so two calls with different values never share override resolution.
            contextual(Configuration::class, ConfigurationOverrideSerializer(platform, formFactor))
            contextual(LocalizeText::class, LocalizeTextSerializer(platform, formFactor))
        }

        // Configuration and LocalizeText are bound contextually, so they use these platform-aware
        // serializers only where a field is marked contextual. The plus operator fails if the
        // combined modules register the same class twice, so each class belongs in one module
        // only.
        jsonBuilder.serializersModule = defaultModule + configurationModule
    }

    /**
     * Returns a new instance each time. Callers that parse often should keep the result rather
     * than call this repeatedly.
     */
    fun config(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor): Json {
        return Json { configurePlatform(platform, formFactor, this) }
    }

    private fun configureCapi(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
        }
    }

    private fun configureDapiFeed(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
        }
        val defaultModule = NewsItemsSerializerConfiguration.serializerModule
        val configurationModule = SerializersModule {
            // Feed and nested-collection responses go through custom serializers only when the
            // field is contextual. Other news item types come from
            // NewsItemsSerializerConfiguration.
            contextual(FeedResponse::class, FeedResponseSerializer())
            contextual(DapiNestedCollectionResponse::class, DapiNestedCollectionResponseSerializer())
        }

        jsonBuilder.serializersModule = defaultModule + configurationModule
    }

    private fun configureDefault(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
        }
    }

    private fun applyCommonSettings(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            // Applied to every parser: unknown keys are skipped, and malformed or unquoted input
            // is tolerated.
            ignoreUnknownKeys = true
            isLenient = true
            // Lets NaN and Infinity be parsed from and written to payloads instead of failing.
            allowSpecialFloatingPointValues = true
            // Alternative names are off, so only the declared serial name of each field matches.
            useAlternativeNames = false
            // With coerceInputValues, a null sent for a non-null field with a default, or an
            // unknown enum value, falls back to the property default instead of throwing.
            coerceInputValues = true
        }
    }

    private fun configureNavigation(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
            useArrayPolymorphism = false
        }
        val defaultModule = Page.serializerModule +
            RefreshPolicy.serializerModule +
            WidgetsConfiguration.serializerModule +
            SportsItem.serializerModule +
            SportsItem.TeamOrLeague.serializerModule +
            ComparativeStatsTypeConfiguration.serializerModule +
            BioInfoTypeConfiguration.getSerializerModule() +
            Widget.serializerModule +
            CollectionRecommendations.Recommendation.serializerModule +
            WatchHubWidget.serializerModule +
            ImageAsset.serializerModule

        // Unlike config(), this parser has no contextual Configuration or LocalizeText serializer,
        // so those types cannot be decoded here.
        jsonBuilder.serializersModule = defaultModule
    }

    private fun configureSapi(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
        }
    }

    private fun configureStats(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
        }
    }

    private fun configureUserManagement(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            applyCommonSettings(this)
        }
    }

    val default get() = defaultJson
    fun getCapi() = capiJson
    val dapiFeed get() = dapiFeedJson
    val userManagement get() = userManagementJson
    fun getSapi() = sapiJson
    val stats get() = statsJson
    val navigation get() = navigationJson
}
