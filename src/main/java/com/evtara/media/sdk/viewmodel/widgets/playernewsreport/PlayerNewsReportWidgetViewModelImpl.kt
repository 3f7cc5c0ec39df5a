package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerNewsReportWidget
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import com.evtara.media.sdk.usecase.widgets.PlayerNewsReportWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportData.Item.Body
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportData.Item.Footer
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportData.Item.Header
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * List widget for a player news report. Its rows are built once from the data state and the
 * toggled sections given at construction.
 */
class PlayerNewsReportWidgetViewModelImpl(
    private val params: WidgetParams<NextGenPlayerNewsReportResponse, PlayerNewsReportWidget>,
    private val toggledSections: Set<String>,
    playerNewsReportWidgetUseCase: PlayerNewsReportWidgetUseCase,
    playerNewsReportWidgetViewModelFactory: PlayerNewsReportWidgetViewModelFactory,
    internalListener: WidgetsInternalListener,
) : WidgetViewModelImpl<NextGenPlayerNewsReportResponse, PlayerNewsReportWidget>(
    params,
    shouldShowContent(
        params,
        playerNewsReportWidgetUseCase,
    )
),
    ListWidgetViewModel {
    companion object {
        /**
         * Maps each news report item to a row view model, keeping the order the use case returns.
         * Footers get the widget id and listener so a toggle can be reported back for this widget.
         */
        private fun createViewModels(
            params: WidgetParams<NextGenPlayerNewsReportResponse, PlayerNewsReportWidget>,
            toggledSections: Set<String>,
            playerNewsReportWidgetUseCase: PlayerNewsReportWidgetUseCase,
            playerNewsReportWidgetViewModelFactory: PlayerNewsReportWidgetViewModelFactory,
            internalListener: WidgetsInternalListener,
        ): List<ListItemViewModel> {
            return playerNewsReportWidgetUseCase.getNewsReportData(
                params.dataState.value(),
                toggledSections,
            ).let { newsReportData ->
                newsReportData.items.map {
                    // Exhaustive over Header, Body and Footer, so a new item type will not compile
                    // until it is handled here.
                    when (it) {
                        is Header -> playerNewsReportWidgetViewModelFactory.createHeaderViewModel(it.text)
                        is Body -> playerNewsReportWidgetViewModelFactory.createBodyViewModel(it.text)
                        is Footer -> playerNewsReportWidgetViewModelFactory.createFooter(
                            isToggled = it.isToggled,
                            widgetId = params.widgetItem.id,
                            internalListener = internalListener,
                        )
                    }
                }
            }
        }

        /**
         * Content is shown when the data is valid, and also while the data state reports no data,
         * so the widget is not hidden before data arrives.
         */
        private fun shouldShowContent(
            params: WidgetParams<NextGenPlayerNewsReportResponse, PlayerNewsReportWidget>,
            playerNewsReportWidgetUseCase: PlayerNewsReportWidgetUseCase
        ): Boolean {
            return playerNewsReportWidgetUseCase.isContentValid(
                data = params.dataState.value()
            ) || !params.dataState.hasData(true)
        }
    }

    /**
     * Built only once, so a change in data or in toggled sections needs a new instance. That is
     * why haveTheSameContent compares both.
     */
    private val viewModels = createViewModels(
        params = params,
        toggledSections = toggledSections,
        playerNewsReportWidgetUseCase = playerNewsReportWidgetUseCase,
        playerNewsReportWidgetViewModelFactory = playerNewsReportWidgetViewModelFactory,
        internalListener = internalListener,
    )

    private val listViewModel = MutableRawValueListViewModel(
        rawElements = viewModels,
        rawHidden = shouldHideContent,
    )

    override val listItems: ListViewModel<ListItemViewModel>
        get() = listViewModel

    override val type = WidgetViewModelType.PLAYER_NEWS_REPORT

    /**
     * Tells whether another row shows the same thing, so an existing instance can be kept instead
     * of replaced.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is PlayerNewsReportWidgetViewModelImpl) return false

        // Logo type, toggled sections and data must all match. A toggle alone makes two widgets
        // differ even when their data is equal.
        return params.logoType == other.params.logoType &&
                other.toggledSections == toggledSections &&
                haveTheSameData(dataState, other.dataState)
    }
}
