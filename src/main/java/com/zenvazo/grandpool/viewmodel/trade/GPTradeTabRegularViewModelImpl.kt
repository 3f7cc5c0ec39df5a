package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModelImpl
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModelImpl
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The three performer lists and currentPeriod are fixed for the life of the instance; new data
 * means a new instance.
 */
class GPTradeTabRegularViewModelImpl(
    i18N: I18N,
    private val injuredPerformers: List<GPPerformerItemViewModel>,
    private val coldPerformers: List<GPPerformerItemViewModel>,
    private val othersPerformers: List<GPPerformerItemViewModel>,
    private val currentPeriod: Int,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), GPTradeTabRegularViewModel, KoinComponent {
    /**
     * Section columns start with period 0, then the init block rebuilds the header with
     * currentPeriod. The list is filled only with injuredPerformers.
     */
    override val injuriesSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>> =
        GPComponents.Section.performing(
            coroutineScope,
            i18N.get(GPKWordTranslation.HOME_SECTION_INJURIES),
            GPPerformersTradeTableConfiguration.buildColumns(coroutineScope, i18N, 0),
            VMDComponents.List.empty(
                coroutineScope
            ) { populateInjuriesList(this@GPTradeTabRegularViewModelImpl, this) }
        ) { updateInjuriesSection(this@GPTradeTabRegularViewModelImpl, coroutineScope, i18N, this) }
    /**
     * Same pattern as the injuries section, using coldPerformers.
     */
    override val coldSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>> =
        GPComponents.Section.performing(
            coroutineScope,
            i18N.get(GPKWordTranslation.HOME_SECTION_COLD),
            GPPerformersTradeTableConfiguration.buildColumns(coroutineScope, i18N, 0),
            VMDComponents.List.empty(
                coroutineScope
            ) { populateColdList(this@GPTradeTabRegularViewModelImpl, this) }
        ) { updateColdSection(this@GPTradeTabRegularViewModelImpl, coroutineScope, i18N, this) }

    /**
     * Same pattern as the injuries section, using othersPerformers, under the others title.
     */
    override val othersSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>> =
        GPComponents.Section.performing(
            coroutineScope,
            i18N.get(GPKWordTranslation.TRADE_SECTION_OTHERS),
            GPPerformersTradeTableConfiguration.buildColumns(coroutineScope, i18N, 0),
            VMDComponents.List.empty(
                coroutineScope
            ) { populateOthersList(this@GPTradeTabRegularViewModelImpl, this) }
        ) { updateOthersSection(this@GPTradeTabRegularViewModelImpl, coroutineScope, i18N, this) }

    /**
     * Resolved from Koin like the empty-state ad, but with the TRADES screen and TOP placement.
     */
    override val topAd: GPAdViewModel =
        this.get<GPAdViewModelFactory>().createFixedAdViewModel(GPAdScreenName.TRADES, GPAdPlacement.TOP, coroutineScope)

    /**
     * Assigns the list held by this instance; the elements are not copied.
     */
    private fun populateColdList(
        tradeTabRegularViewModel: GPTradeTabRegularViewModelImpl,
        listViewModel: VMDListViewModelImpl<GPPerformerItemViewModel>
    ) {
        listViewModel.elements = tradeTabRegularViewModel.coldPerformers
    }

    /**
     * An empty cold list hides the whole section, header included.
     */
    private fun updateColdSection(
        tradeTabRegularViewModel: GPTradeTabRegularViewModelImpl,
        scope: CoroutineScope,
        i18n: I18N,
        sectionViewModel: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>
    ) {
        // The cast requires the section content to be a GPTableListViewModelImpl, as built by
        // GPComponents.Section.performing; other content throws ClassCastException. Columns are
        // rebuilt here because the period-0 header set at construction does not use currentPeriod.
        sectionViewModel.hidden = tradeTabRegularViewModel.coldPerformers.isEmpty()
        (sectionViewModel.content as GPTableListViewModelImpl<VMDListViewModel<GPPerformerItemViewModel>>).header =
            GPPerformersTradeTableConfiguration.buildColumns(scope, i18n, tradeTabRegularViewModel.currentPeriod)
    }

    private fun populateInjuriesList(
        tradeTabRegularViewModel: GPTradeTabRegularViewModelImpl,
        listViewModel: VMDListViewModelImpl<GPPerformerItemViewModel>
    ) {
        listViewModel.elements = tradeTabRegularViewModel.injuredPerformers
    }

    /**
     * Hides the section when there are no injured performers, then rebuilds the header for
     * currentPeriod, with the same cast rule as the cold section.
     */
    private fun updateInjuriesSection(
            tradeTabRegularViewModel: GPTradeTabRegularViewModelImpl,
            scope: CoroutineScope,
            i18n: I18N,
            sectionViewModel: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>
    ) {
        sectionViewModel.hidden = tradeTabRegularViewModel.injuredPerformers.isEmpty()
        (sectionViewModel.content as GPTableListViewModelImpl<VMDListViewModel<GPPerformerItemViewModel>>).header =
                GPPerformersTradeTableConfiguration.buildColumns(scope, i18n, tradeTabRegularViewModel.currentPeriod)
    }

    private fun populateOthersList(
            tradeTabRegularViewModel: GPTradeTabRegularViewModelImpl,
            listViewModel: VMDListViewModelImpl<GPPerformerItemViewModel>
    ) {
        listViewModel.elements = tradeTabRegularViewModel.othersPerformers
    }

    /**
     * Hides the section when othersPerformers is empty, then rebuilds the header for
     * currentPeriod, with the same cast rule.
     */
    private fun updateOthersSection(
            tradeTabRegularViewModel: GPTradeTabRegularViewModelImpl,
            scope: CoroutineScope,
            i18n: I18N,
            sectionViewModel: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>
    ) {
        sectionViewModel.hidden = tradeTabRegularViewModel.othersPerformers.isEmpty()
        (sectionViewModel.content as GPTableListViewModelImpl<VMDListViewModel<GPPerformerItemViewModel>>).header =
                GPPerformersTradeTableConfiguration.buildColumns(scope, i18n, tradeTabRegularViewModel.currentPeriod)
    }
}
