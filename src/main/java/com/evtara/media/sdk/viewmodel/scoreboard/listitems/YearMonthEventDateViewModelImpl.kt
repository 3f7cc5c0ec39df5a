package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.abbreviation
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import korlibs.time.YearMonth
import org.reactivestreams.Publisher

class YearMonthEventDateViewModelImpl(
    yearMonth: YearMonth,
    brand: Brand,
    override val selected: Boolean,
    override var action: Publisher<ViewModelAction>
) :
    MutableListItemViewModel(),
    EventDateViewModel {
    private val klockLocale = brand.toKlockLocale()
    private val yearText = yearMonth.yearInt.toString()
    private val abbreviatedMonth = yearMonth.month.abbreviation(klockLocale)
    private val monthName = yearMonth.month.localName(klockLocale)

    /**
     * Identity is year plus abbreviated month, e.g. "2024" + "Sep"; both depend on the brand
     * locale, so the same month yields different ids under different brands.
     */
    override var comparableId: String = yearText + abbreviatedMonth

    /**
     * Picks the selected style when the item is selected, else the normal one; shared by title and
     * subtitle.
     */
    private fun selectAppearance(
        selected: Boolean,
        normalAppearance: ZenvaZoTextAppearanceResource,
        selectedAppearance: ZenvaZoTextAppearanceResource
    ): ZenvaZoTextAppearanceResource =
        if (selected) selectedAppearance else normalAppearance

    /**
     * Declared after the text fields it reads; moving it above them would build the label from
     * uninitialized values, since initializers run in order.
     */
    private val titleLabel = label {
        configureTitle(impl = this@YearMonthEventDateViewModelImpl, labelViewModel = this)
    }

    /**
     * Title shows the uppercased abbreviated month, e.g. "SEP", while the subtitle shows only the
     * year.
     */
    private fun configureTitle(impl: YearMonthEventDateViewModelImpl, labelViewModel: MutableLabelViewModel) {
        labelViewModel.richText = just(
            richText(
                impl.abbreviatedMonth.uppercase(),
                impl.selectAppearance(
                    impl.selected,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE_SELECTED
                )
            )
        )
    }

    private val subtitleLabel = label {
        configureSubtitle(impl = this@YearMonthEventDateViewModelImpl, labelViewModel = this)
    }

    private fun configureSubtitle(
        impl: YearMonthEventDateViewModelImpl,
        labelViewModel: MutableLabelViewModel
    ) {
        labelViewModel.richText = just(
            richText(
                impl.yearText,
                impl.selectAppearance(
                    impl.selected,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE,
                    ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE_SELECTED
                )
            )
        )
    }

    override val title: MutableLabelViewModel
        get() = titleLabel

    override val subtitle: MutableLabelViewModel
        get() = subtitleLabel

    /**
     * Spoken label uses the full month name, e.g. "September 2024", not the abbreviation shown.
     */
    override var accessibilityLabel: Publisher<String> = just("$monthName $yearText")

    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        (other as? YearMonthEventDateViewModelImpl)?.let {
            // Compares the label view models themselves rather than their text, so the result
            // depends on how those objects define equality, not on the displayed strings alone.
            title == it.title && subtitle == it.subtitle && selected == it.selected
        } ?: false
}
