package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

class ListWidgetViewModelImpl<Response>(
    override val type: WidgetViewModelType,
    params: WidgetParams<Response, StatsTableWidget>,
    listWidgetUseCase: ListWidgetUseCase<Response>,
    val leagueDatacrunchId: String,
    listener: WidgetsListener,
    eventId: String,
    dataItems: List<ListItemViewModel> = listWidgetUseCase.createDataItems(params.dataState.value(), leagueDatacrunchId, params.widgetItem.widget, listener, eventId, params.logoType),
    extraEndItems: List<ListItemViewModel> = listWidgetUseCase.createExtraEndItems(params.widgetItem.widget, listener),
    allItems: List<ListItemViewModel> = dataItems + extraEndItems
) : WidgetViewModelImpl<Response, StatsTableWidget>(
    params = params,
    isContentValid = hasContent(params.dataState, dataItems)
), ListWidgetViewModel {

    override val listItems: ListViewModel<ListItemViewModel> =
        MutableRawValueListViewModel(
            allItems,
            rawHidden = allItems.isEmpty() || shouldHideContent
        )

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            // Requires the exact same class, not a subclass, before comparing data states.
            other::class.java != ListWidgetViewModelImpl::class.java -> false
            else -> {
                (other as? ListWidgetViewModelImpl<*>)?.dataState?.let { otherDataState ->
                    otherDataState.haveTheSameData(dataState)
                } ?: false
            }
        }
    }

    companion object {
        private fun hasContent(dataState: DataState<*, Throwable>, items: List<ListItemViewModel>) =
            items.isNotEmpty() || noDataAvailable(dataState)
    }
}
