package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RaceLeadersWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.usecase.widgets.RaceLeadersWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

internal class RaceLeadersViewModelImpl(
    private val params: WidgetParams<RaceLeadersResponse, RaceLeadersWidget>,
    raceLeadersWidgetUseCase: RaceLeadersWidgetUseCase,
    raceLeadersViewModelFactory: RaceLeadersViewModelFactory,
    private val logoType: LogoType
) : WidgetViewModelImpl<RaceLeadersResponse, RaceLeadersWidget>(
    params = params,
    isContentValid = hasNoValidContent(params.dataState, raceLeadersWidgetUseCase)
), RaceLeadersViewModel {
    /**
     * Computed before init because the list and its hasNoData flag are built from it.
     */
    private val itemsData = raceLeadersWidgetUseCase.createRaceLeadersItemsData(params.dataState.value(), logoType)

    override val type: WidgetViewModelType = WidgetViewModelType.RACE_LEADERS
    override val donutChart: RaceLeaderChartViewModel
    override val leaders: ListViewModel<ListItemViewModel>

    init {
        donutChart = raceLeadersViewModelFactory.createRaceLeadersChartViewModel(
            data = raceLeadersWidgetUseCase.createChartData(
                data = params.dataState.value()
            )
        )

        // The header is always added, so hasNoData is taken from the item data rather than the
        // list size, which is never below one.
        leaders = MutableRawValueListViewModel(
            listOf(RaceLeaderHeaderViewModelImpl(params.i18N)) +
                itemsData.mapIndexed { i, d ->
                    val isDarkerRow = i % 2 == 1
                    raceLeadersViewModelFactory.createRaceLeadersItemViewModel(d, isDarkerRow)
                },
            rawHidden = itemsData.isEmpty()
        )
    }

    /**
     * Same content requires equal data and logo type, since the logo type changes which team
     * images the items get.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is RaceLeadersViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false

        return with(dataState) { haveTheSameData(other.dataState) } &&
                logoType == other.logoType
    }

    companion object {
        /**
         * Passed to the superclass as isContentValid, so it is evaluated in the companion before any
         * instance property exists.
         */
        private fun hasNoValidContent(
            dataState: DataState<RaceLeadersResponse, Throwable>,
            raceLeadersWidgetUseCase: RaceLeadersWidgetUseCase
        ) = noDataAvailable(dataState) || raceLeadersWidgetUseCase.isContentValid(dataState.value())
    }
}
