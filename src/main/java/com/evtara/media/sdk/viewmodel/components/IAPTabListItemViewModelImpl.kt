package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.viewdata.TabViewData
import com.evtara.media.sdk.viewmodel.components.mutable.MutableButtonListItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

class IAPTabListItemViewModelImpl(
    private val tabViewData: TabViewData,
    private val tabIndex: Int,
    selectedTabIndex: Publisher<Int>,
    private val onTabSelected: (Int) -> Unit
) : MutableButtonListItemViewModel(tabIndex.toString()), IAPTabListItemViewModel {

    private val promotionalText = tabViewData.promotionalText ?: ""

    /**
     * A null or empty promotional text hides the label instead of showing a blank one.
     */
    override val promotionalLabel: LabelViewModel = MutableRawValueLabelViewModel(
        promotionalText,
        rawHidden = promotionalText.isEmpty()
    )

    /**
     * Every tab maps the same shared index stream, so exactly one tab is selected when indices are
     * unique.
     */
    override var selected: Publisher<Boolean> = selectedTabIndex.map { isSelectedIndex(it) }

    /**
     * Re-styles the title whenever selection changes, switching between the selected and default
     * appearances.
     */
    override var richText: Publisher<RichText>? = selected.map { buildRichText(it) }

    override var action: Publisher<ViewModelAction> =
        just(ViewModelAction { notifyTabSelected(it) })

    override var accessibilityLabel: Publisher<String> =
        just(tabViewData.tabTitle.appendIfNotEmpty(tabViewData.promotionalText?.let { ", $it" } ?: ""))

    /**
     * The action argument is ignored; the tab reports its own index.
     */
    private fun notifyTabSelected(o: Any?) = onTabSelected(tabIndex)

    private fun buildRichText(selected: Boolean) =
        richText(
            tabViewData.tabTitle,
            if (selected) {
                ZenvaZoTextAppearanceResource.IAP_TAB_SELECTED
            } else {
                ZenvaZoTextAppearanceResource.IAP_TAB_DEFAULT
            }
        )

    private fun isSelectedIndex(index: Int) = index == tabIndex

    /**
     * Compares only tab data, so two tabs with equal data but different indices count as the same
     * content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true

        return when (other) {
            is IAPTabListItemViewModelImpl -> tabViewData == other.tabViewData
            else -> false
        }
    }
}
