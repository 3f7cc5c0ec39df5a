package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import com.evtara.media.sdk.model.configuration.account.AccountConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.article.ArticleConfiguration
import com.evtara.media.sdk.model.configuration.endpoints.EndpointsConfiguration
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.localnotifications.LocalNotificationsConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.multiplex.MultiplexConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.navigation.NavigationValueOverrideSerializer
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.netradar.NetRadarConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.optin.OptInConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.privacyNotice.PrivacyNoticeConfiguration
import com.evtara.media.sdk.model.configuration.search.SearchConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.sports.CountryEntity
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.configuration.sports.StatisticsTableColumnsTemplate
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TemplateEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.WidgetsConfiguration
import com.evtara.media.sdk.model.configuration.tvschedule.TvScheduleConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.update.ApplicationUpdatesConfigurationOverrideSerializer
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfigurationOverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Decodes the root configuration object with platform and form-factor overrides applied, where
 * each section is read from its own key and falls back to a default when it is missing.
 */
class ConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<Configuration>(platform, formFactor) {
    /**
     * The descriptor claims a primitive STRING kind while deserialize reads a whole JSON object;
     * only the name is used to tell this serializer apart, so the kind does not describe the
     * decoded shape.
     */
    @Suppress("SpellCheckingInspection")
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Configuration {
        // The cast throws ClassCastException for any decoder that is not a JsonDecoder, so this
        // serializer can only read JSON; decoder.json is passed to every nested call so they all
        // share the caller's Json settings.
        decoder as JsonDecoder
        // jsonObject throws IllegalArgumentException when the root element is not a JSON object,
        // so an array, primitive or null at the top level is rejected before any field is read.
        val jsonObject = decoder.decodeJsonElement().jsonObject
        // Sections built with an OverrideSerializer receive the same platform and formFactor as
        // this one, so every nested override resolves against one target; sections using a plain
        // generated serializer() get no per-platform override handling.
        val accountConfiguration = jsonObject.deserializeJsonObject("account", decoder.json, AccountConfigurationOverrideSerializer(platform, formFactor))
        val advertisement = jsonObject.deserializeJsonObject("advertisement", decoder.json, AdvertisementConfigurationOverrideSerializer(platform, formFactor))
        val analyticsConfiguration = jsonObject.deserializeJsonObject("analytics", decoder.json, AnalyticsConfigurationOverrideSerializer(platform, formFactor))
        val accountWelcomePage = jsonObject.deserializeJsonObject("accountWelcome", decoder.json, AccountWelcomeConfigurationOverrideSerializer(platform, formFactor))
        val legalUrls = jsonObject.deserializeJsonObject("legalUrls", decoder.json, LegalUrlsConfigurationValueOverrideSerializer(platform, formFactor))
        val dynamicUrls = jsonObject.deserializeJsonObject("dynamicUrls", decoder.json, DynamicUrlsConfigurationValueOverrideSerializer(platform, formFactor))
        val sponsoredSplash = jsonObject.deserializeJsonObject("sponsoredSplash", decoder.json, SponsoredSplashValueOverrideSerializer(platform, formFactor))
        val inAppPurchaseConfiguration = jsonObject.deserializeJsonObject("inAppPurchase", decoder.json, InAppPurchaseConfigurationOverrideSerializer(platform, formFactor))
        val navigation = jsonObject.deserializeJsonObject("navigation", decoder.json, NavigationValueOverrideSerializer(platform, formFactor))
        val onboardingConfiguration = jsonObject.deserializeJsonObject("onboarding", decoder.json, OnboardingConfigurationOverrideSerializer(platform, formFactor))
        val applicationUpdates = jsonObject.deserializeJsonObject("applicationUpdates", decoder.json, ApplicationUpdatesConfigurationOverrideSerializer(platform, formFactor))
        val scoreboardConfiguration = jsonObject.deserializeJsonObject("scoreboard", decoder.json, ScoreboardConfigurationOverrideSerializer(platform, formFactor))
        val tvScheduleConfiguration = jsonObject.deserializeJsonObject("tvSchedule", decoder.json, TvScheduleConfigurationOverrideSerializer(platform, formFactor))
        val optInConfiguration = jsonObject.deserializeJsonObject("optInConfig", decoder.json, OptInConfigurationOverrideSerializer(platform, formFactor))
        val viafouraConfiguration = jsonObject.deserializeJsonObject("viafoura", decoder.json, ViafouraConfigurationOverrideSerializer(platform, formFactor))
        // Array-valued keys go through deserializeJsonArray and object-valued keys through
        // deserializeJsonObject; reading a key with the wrong one of these changes how a value of
        // the other JSON shape is treated, so the helper must match the JSON shape of its key.
        val alertTopics = jsonObject.deserializeJsonArray("alertTopics", decoder.json, AlertTopicConfiguration.serializer())
        val durations = jsonObject.deserializeJsonObject("durations", decoder.json, DurationsConfigurationValueOverrideSerializer(platform, formFactor))
        val chromecastConfiguration = jsonObject.deserializeJsonObject("chromecast", decoder.json, ChromecastConfigurationOverrideSerializer(platform, formFactor))
        // This is the only plain string read here and it takes no Json instance or serializer, so
        // a null result falls back to the default path below.
        val liveStreamsPath = jsonObject.deserializePrimitiveString("liveStreamsPath")
        val videoPlayerPageConfiguration = jsonObject.deserializeJsonObject("videoPlayerPage", decoder.json, VideoPlayerPageConfiguration.serializer())
        val sportsConfiguration = jsonObject.deserializeJsonArray("sports", decoder.json, SportsItem.serializer())
        val teams = jsonObject.deserializeJsonArray("teams", decoder.json, TeamEntity.Team.serializer())
        val leagues = jsonObject.deserializeJsonArray("leagues", decoder.json, TeamEntity.League.serializer())
        val countries = jsonObject.deserializeJsonArray("countries", decoder.json, CountryEntity.serializer())
        val templates = jsonObject.deserializeJsonArray("templates", decoder.json, TemplateEntity.serializer())
        val events = jsonObject.deserializeJsonArray("events", decoder.json, ShowcasedEvent.serializer())
        val widgets = jsonObject.deserializeJsonArray("widgets", decoder.json, WidgetsConfiguration.serializer())
        val statisticTableColumnsTemplates = jsonObject.deserializeJsonArray("statisticsTableColumnsTemplates", decoder.json, StatisticsTableColumnsTemplate.serializer())
        // Decoded as a map from string key to a list of columns, so each value under
        // "statisticsTableColumns" is expected to be a JSON array of column objects.
        val statisticTableColumns = jsonObject.deserializeMapObject("statisticsTableColumns", decoder.json, ListSerializer(StatisticsTableConfiguration.Column.serializer()))
        val smartIdConfiguration = jsonObject.deserializeJsonObject("smartId", decoder.json, SmartIdConfiguration.serializer())
        val betSlipConfiguration = jsonObject.deserializeJsonObject("betSlip", decoder.json, BettingSlipConfigurationOverrideSerializer(platform, formFactor))
        val inAppRatingConfiguration = jsonObject.deserializeJsonObject("inAppRating", decoder.json, InAppRatingConfiguration.serializer())
        val multiplex = jsonObject.deserializeJsonObject("multiplex", decoder.json, MultiplexConfigurationOverrideSerializer(platform, formFactor))
        val article = jsonObject.deserializeJsonObject("article", decoder.json, ArticleConfiguration.serializer())
        val privacyNoticeConfiguration = jsonObject.deserializeJsonObject("privacyNotice", decoder.json, PrivacyNoticeConfiguration.serializer())
        val endpointsConfiguration = jsonObject.deserializeJsonObject("endpoints", decoder.json, EndpointsConfiguration.serializer())
        val appSurveysConfiguration = jsonObject.deserializeJsonArray("appSurveys", decoder.json, AppSurveyConfiguration.serializer())
        val searchConfiguration = jsonObject.deserializeJsonObject("search", decoder.json, SearchConfigurationOverrideSerializer(platform, formFactor))
        val localNotifications = jsonObject.deserializeJsonObject("localNotifications", decoder.json, LocalNotificationsConfigurationOverrideSerializer(platform, formFactor))
        // The JSON key here is "netRadar" with a capital R; the keys in this block are matched
        // exactly, so changing their case or spelling makes the section read as absent and it
        // silently takes its default.
        val netradar = jsonObject.deserializeJsonObject("netRadar", decoder.json, NetRadarConfigurationOverrideSerializer(platform, formFactor))

        // A single default instance is built once per decode and read field by field, so fields
        // absent from the JSON match what the no-argument Configuration constructor gives.
        val defaultConfiguration = Configuration()
        // Each field takes the decoded value when its key produced one, else the value from a
        // default Configuration; "navigation", "scoreboard" and "optInConfig" have no fallback and
        // throw SerializationException with no message when they come back null, so a config
        // missing any of these three fails as a whole instead of running on defaults.
        return Configuration(
            account = accountConfiguration ?: defaultConfiguration.account,
            advertisement = advertisement ?: defaultConfiguration.advertisement,
            analytics = analyticsConfiguration ?: defaultConfiguration.analytics,
            accountWelcomePage = accountWelcomePage ?: defaultConfiguration.accountWelcomePage,
            legalUrls = legalUrls ?: defaultConfiguration.legalUrls,
            dynamicUrls = dynamicUrls ?: defaultConfiguration.dynamicUrls,
            sponsoredSplash = sponsoredSplash ?: defaultConfiguration.sponsoredSplash,
            inAppPurchase = inAppPurchaseConfiguration ?: defaultConfiguration.inAppPurchase,
            navigation = navigation ?: throw SerializationException(),
            onboarding = onboardingConfiguration ?: defaultConfiguration.onboarding,
            applicationUpdates = applicationUpdates ?: defaultConfiguration.applicationUpdates,
            scoreboard = scoreboardConfiguration ?: throw SerializationException(),
            tvSchedule = tvScheduleConfiguration ?: defaultConfiguration.tvSchedule,
            optInConfig = optInConfiguration ?: throw SerializationException(),
            viafoura = viafouraConfiguration ?: defaultConfiguration.viafoura,
            alertTopics = alertTopics ?: defaultConfiguration.alertTopics,
            durations = durations ?: defaultConfiguration.durations,
            chromecast = chromecastConfiguration ?: defaultConfiguration.chromecast,
            liveStreamsPath = liveStreamsPath ?: defaultConfiguration.liveStreamsPath,
            videoPlayerPageConfiguration = videoPlayerPageConfiguration
                ?: defaultConfiguration.videoPlayerPageConfiguration,
            sports = sportsConfiguration ?: defaultConfiguration.sports,
            teams = teams ?: defaultConfiguration.teams,
            leagues = leagues ?: defaultConfiguration.leagues,
            countries = countries ?: defaultConfiguration.countries,
            templates = templates ?: defaultConfiguration.templates,
            events = events ?: defaultConfiguration.events,
            widgets = (widgets as List<WidgetsConfiguration<com.evtara.media.sdk.model.configuration.sports.widgets.WidgetsSportConfiguration>>?) ?: defaultConfiguration.widgets,
            statisticsTableColumnsTemplates = statisticTableColumnsTemplates
                ?: defaultConfiguration.statisticsTableColumnsTemplates,
            statisticsTableColumns = statisticTableColumns
                ?: defaultConfiguration.statisticsTableColumns,
            smartId = smartIdConfiguration ?: defaultConfiguration.smartId,
            betSlip = betSlipConfiguration ?: defaultConfiguration.betSlip,
            inAppRating = inAppRatingConfiguration ?: defaultConfiguration.inAppRating,
            multiplex = multiplex ?: defaultConfiguration.multiplex,
            article = article ?: defaultConfiguration.article,
            privacyNotice = privacyNoticeConfiguration
                ?: defaultConfiguration.privacyNotice,
            endpoints = endpointsConfiguration ?: defaultConfiguration.endpoints,
            appSurveys = appSurveysConfiguration ?: defaultConfiguration.appSurveys,
            search = searchConfiguration ?: defaultConfiguration.search,
            localNotifications = localNotifications ?: defaultConfiguration.localNotifications,
            netRadar = netradar ?: defaultConfiguration.netRadar
        )
    }

    /**
     * Encoding goes through the generated Configuration serializer and drops platform and
     * formFactor, so the output is the already-resolved values with no override structure, and
     * decoding it again may not produce the same result.
     */
    override fun serialize(encoder: Encoder, value: Configuration) =
        encoder.encodeSerializableValue(Configuration.serializer(), value)
}
