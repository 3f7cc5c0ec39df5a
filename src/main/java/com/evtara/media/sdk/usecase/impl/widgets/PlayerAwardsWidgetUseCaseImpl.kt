package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.viewmodel.widgets.PlayerAwardsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.list.DoubleTextListItemViewModelImpl
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
internal class PlayerAwardsWidgetUseCaseImpl : PlayerAwardsWidgetUseCase() {
    override fun createDataItems(
        data: PlayerActivityReportResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        // Awards are ordered by their sortOrder field, and index is the position after sorting,
        // not in the response.
        return data?.playerAwards
            ?.sortedBy { it.sortOrder }
            ?.mapIndexed { index: Int, award: PlayerActivityReportResponse.PlayerAward ->
                DoubleTextListItemViewModelImpl(
                    text1 = award.season,
                    text2 = award.description,
                    index = index
                )
            } ?: emptyList()
    }
}
