package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.abbreviation
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

class EventDateViewModelImpl(
        dateTime: DateTimeTz,
        brand: Brand,
        override val selected: Boolean
) : MutableListItemViewModel(), EventDateViewModel {

    private val klockLocale = brand.toKlockLocale()

    private val dayOfMonth = dateTime.format("d")
    private val abbreviatedMonth = dateTime.month.abbreviation(klockLocale)
    private val monthName = dateTime.month.localName(klockLocale)

    /**
     * Day plus abbreviated month, for example "5" and "Mar" give "5Mar"; the year is left out, so
     * the same day in two years shares an id.
     */
    override var comparableId: String = "$dayOfMonth$abbreviatedMonth"
    private val dayOfWeekShortName = dateTime.dayOfWeek.localShortName(klockLocale).uppercase()
    private val dayOfWeekName = dateTime.dayOfWeek.localName(klockLocale)
    /**
     * FR_CA puts the day before the month ("5 mars"); every other locale puts the month first
     * ("Mar 5").
     */
    private val subtitleText = when (brand.locale) {
        LocaleIdentifier.FR_CA -> "$dayOfMonth $abbreviatedMonth"
        else -> "$abbreviatedMonth $dayOfMonth"
    }
    private val fullDate = when (brand.locale) {
        LocaleIdentifier.FR_CA -> "$dayOfMonth $monthName"
        else -> "$monthName $dayOfMonth"
    }

    override val title: MutableLabelViewModel = label {
        richText = just(
                richText(
                        text = dayOfWeekShortName,
                        textAppearance = getTextAppearance(
                                normalAppearance = ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE,
                                selectedAppearance = ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE_SELECTED,
                                selected = selected
                        )
                )
        )
    }

    override val subtitle: MutableLabelViewModel = label {
        richText = just(
                richText(
                        text = subtitleText.uppercase(),
                        textAppearance = getTextAppearance(
                                normalAppearance = ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE,
                                selectedAppearance = ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE_SELECTED,
                                selected = selected
                        )
                )
        )
    }

    /**
     * The spoken label uses full names ("Tuesday March 5") instead of the abbreviated text that is
     * shown.
     */
    private var accessibilityLabelPublisher = just("$dayOfWeekName $fullDate")

    override var accessibilityLabel: Publisher<String>
        get() = accessibilityLabelPublisher
        set(value) {
            accessibilityLabelPublisher = value
        }

    /**
     * Compares the shown texts and selection, so a change of selection alone counts as changed
     * content and the item is redrawn with the other appearance.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (other !is EventDateViewModelImpl) return false

        return this.dayOfWeekShortName == other.dayOfWeekShortName
                && this.subtitleText == other.subtitleText
                && this.selected == other.selected
    }

    companion object
}
