package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.helper.string.StringTemplate
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.BioInfoConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.bio.ColorBioInfoTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.bio.RegularBioInfoTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.bio.TemplateBioInfoTypeConfiguration
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRawLabelLisItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.BioInfoWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import korlibs.time.DateTime
import org.koin.core.annotation.Single

@Single
internal class BioInfoWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val dateFormatterFactory: DateFormatterFactory
) : BioInfoWidgetUseCase() {
    
    override fun createDataItems(
        data: Map<String, String>?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        val league = findLeague(leagueDatacrunchId)
        // An unknown league, no bio configuration for its sport, or null data all yield an empty
        // list rather than an error.
        return league?.let {
            configurationUseCase.getBioInfoConfiguration(league.sportType, league.useNextGenSportsApi)
                ?.let { bioInfoConfiguration ->
                    data?.let { data ->
                        bioInfoConfiguration.info.mapNotNull { subInfo ->
                            when (subInfo) {
                                is RegularBioInfoTypeConfiguration -> {
                                    buildRegularInfo(data, subInfo, bioInfoConfiguration)
                                }
                                is TemplateBioInfoTypeConfiguration -> {
                                    buildTemplateInfo(data, subInfo, bioInfoConfiguration)
                                }
                                is ColorBioInfoTypeConfiguration -> {
                                    buildColorInfo(data, subInfo, bioInfoConfiguration)
                                }
                                else -> {
                                    // Row types other than the three handled kinds are dropped,
                                    // since mapNotNull skips the null.
                                    null
                                }
                            }?.let {
                                // The plain text and the rich text carry the same string; the rich
                                // text only adds the styled range over the value.
                                MutableRawLabelLisItemViewModel(comparableId = it.text, rawText = it.text, rawRichText = it)
                            }
                        }
                    }
                }
        } ?: emptyList()
    }

    private fun buildColorInfo(
        response: Map<String, String>,
        info: ColorBioInfoTypeConfiguration,
        configuration: BioInfoConfiguration.SportConfiguration
    ): RichText {
        val value = resolveValue(response, info.valueKey, configuration)
        
        // The match ignores case, so "yes" and "YES" both count as positive; the empty label is
        // compared too when the value is missing.
        return if (info.valueForPositive.lowercase() == value.lowercase()) {
            createRichText(info.title, value, ZenvaZoTextAppearanceResource.WIDGET_BIO_POSITIVE)
        } else {
            createRichText(info.title, value, ZenvaZoTextAppearanceResource.WIDGET_BIO_NEGATIVE)
        }
    }

    private fun createRichText(
        title: String,
        value: String,
        appearanceResource: ZenvaZoTextAppearanceResource,
    ): RichText {
        // The styled range starts right after the "title: " prefix and ends at the full text
        // length, so only the value gets the appearance; e.g. title "Age" and value "27" give text
        // "Age: 27" with range 5..7.
        val textWithTitle = title.plus(": ").plus(value)
        return RichText(text = textWithTitle, ranges = listOf(
            RichTextRange(range = title.plus(": ").length..textWithTitle.length, TextAppearanceResourceTransform(appearanceResource))
        ))
    }

    private fun buildTemplateInfo(
        response: Map<String, String>,
        info: TemplateBioInfoTypeConfiguration,
        configuration: BioInfoConfiguration.SportConfiguration
    ): RichText {
        // Each placeholder goes through the same lookup as a regular row, so date keys are
        // formatted and missing keys show the empty label inside the template.
        val value = StringTemplate(info.template).replaceAll { key ->
            resolveValue(response, key, configuration)
        }
        return createRichText(info.title, value, ZenvaZoTextAppearanceResource.WIDGET_BIO_VALUE)
    }

    private fun buildRegularInfo(
        response: Map<String, String>,
        info: RegularBioInfoTypeConfiguration,
        configuration: BioInfoConfiguration.SportConfiguration
    ): RichText {
        val value = resolveValue(response, info.valueKey, configuration)
        return createRichText(info.title, value, ZenvaZoTextAppearanceResource.WIDGET_BIO_VALUE)
    }

    private fun resolveValue(
        response: Map<String, String>,
        key: String,
        configuration: BioInfoConfiguration.SportConfiguration
    ): String {
        val value = response[key]
        // A missing key or a date that fails to format falls back to the sport's empty label, so
        // every configured row still renders.
        return formatDate(value, key, configuration.dateKeys).orDefault(configuration.emptyLabel)
    }

    private fun formatDate(
        value: String?,
        keyValue: String,
        dateKeys: List<String>
    ): String? {
        return value?.let {
            // Only keys listed in dateKeys are parsed as dates; every other value is shown as
            // received.
            if (dateKeys.contains(keyValue)) {
                val dateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.RegularDate)
                runCatching { dateFormatter.formatNullableDate(DateTime.fromString(value)) }.getOrNull()
            } else {
                value
            }
        }
    }

    /**
     * Returns null when there is no current configuration or no league has this id.
     */
    private fun findLeague(leagueDatacrunchId: String): TeamEntity.League? {
        val filterLeaguesResult = configurationUseCase.currentConfiguration
            ?.getLeagueByDatacrunchId(datacrunchId = leagueDatacrunchId)
        return filterLeaguesResult
    }

    private companion object
}
