package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.abbreviation
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import org.reactivestreams.Publisher

class WeekEventDateViewModel(
    week: ScoreboardEventDatesViewData.EventWeek,
    brand: Brand,
    override val selected: Boolean
) :
    MutableListItemViewModel(),
    EventDateViewModel {
    private val klockLocale = brand.toKlockLocale()
    private val abbreviatedMonth = week.startDate.month.abbreviation(klockLocale)
    /**
     * A one-day week shows a single day, e.g. "5"; otherwise a range such as "5-11". Only the day
     * number is formatted, so a week spanning two months shows only the start month.
     */
    private val dayRangeText = if (week.startDate == week.endDate) {
        week.startDate.format("d")
    } else {
        "${week.startDate.format("d")}-${week.endDate.format("d")}"
    }
    private val label = week.label
    /**
     * French (Canada) puts the day before the month ("5-11 SEPT"), other locales the month first
     * ("SEPT 5-11").
     */
    private val subtitleText = if (brand.locale == LocaleIdentifier.FR_CA) {
        "$dayRangeText $abbreviatedMonth"
    } else {
        "$abbreviatedMonth $dayRangeText"
    }

    private val monthName = week.startDate.month.localName(klockLocale)
    /**
     * Same ordering rule as subtitleText, with the full month name for the accessibility label.
     */
    private val fullDateText = if (brand.locale == LocaleIdentifier.FR_CA) {
        "$dayRangeText $monthName"
    } else {
        "$monthName $dayRangeText"
    }

    /**
     * Identity for list diffing: two weeks with the same label and displayed dates are treated as
     * the same item, whatever their selection state.
     */
    override var comparableId: String = label + subtitleText

    /**
     * Property initializers run in declaration order, so these labels must stay below the text
     * fields they read or they would see uninitialized values.
     */
    private val titleLabel = label {
        configureTitle(model = this@WeekEventDateViewModel, labelViewModel = this)
    }

    private val subtitleLabel = label {
        configureSubtitle(this@WeekEventDateViewModel, this)
    }

    override val title: MutableLabelViewModel
        get() = titleLabel

    override val subtitle: MutableLabelViewModel
        get() = subtitleLabel

    /**
     * Read aloud as, e.g., "Week 2, September 5-11", using the full month name rather than the
     * abbreviation.
     */
    override var accessibilityLabel: Publisher<String> = just("$label, $fullDateText")

    private fun configureSubtitle(model: WeekEventDateViewModel, labelViewModel: MutableLabelViewModel) {
        labelViewModel.richText = just(
            richText(
                model.subtitleText.uppercase(),
                getTextAppearance(
                    model.selected,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE_SELECTED
                )
            )
        )
    }

    private fun configureTitle(model: WeekEventDateViewModel, labelViewModel: MutableLabelViewModel) {
        labelViewModel.richText = just(
            richText(
                model.label,
                getTextAppearance(
                    model.selected,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE_SELECTED
                )
            )
        )
    }

    /**
     * Selection is part of the content, so toggling it redraws the item while comparableId keeps
     * it the same item.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean = (other as? WeekEventDateViewModel)?.let {
        label == it.label && subtitleText == it.subtitleText && selected == it.selected
    } ?: false

    companion object
}
