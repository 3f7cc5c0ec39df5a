package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeadersViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Builds a section from an ordered leader list; the first entry is the leader and the rest become
 * sub-leaders.
 */
class LeagueLeadersSectionViewModelImpl(
    i18N: I18N,
    private val statHeaderName: String,
    private var leadersDataList: List<LeaderData>,
    private val leadersViewModelFactory: LeadersViewModelFactory,
    private val listener: LeadersListener,
    val tableNavigationData: TableNavigationData? = null,
) : MutableListItemViewModel(),
    LeagueLeadersSectionViewModel {
    override val header: LabelViewModel = MutableRawValueLabelViewModel(statHeaderName)

    /**
     * An empty list gives the factory null data, so the leader view model must handle a missing
     * entry.
     */
    override val leader: LeaderViewModel =
        leadersViewModelFactory.createLeaderViewModel(
            data = leadersDataList.firstOrNull(),
            teamLogoHidden = false,
            useTeamColor = false,
            listener = listener,
        )

    /**
     * Skips the first entry, already shown as leader, and drops rows with neither a first nor a
     * last name. Indexes are counted after filtering, so they stay consecutive: four entries with
     * the third nameless give indexes 0 and 1.
     */
    override val subLeaders: ListViewModel<SubLeaderViewModel> =
        MutableRawValueListViewModel(
            leadersDataList
                .drop(1)
                .filter { it.firstName.isNotEmpty() || it.lastName.isNotEmpty() }
                .mapIndexed { index, data ->
                    leadersViewModelFactory.createSubLeaderViewModel(
                        data = data,
                        itemIndex = index,
                        listener = listener,
                    )
                },
        )

    /**
     * With no navigation data the action does nothing. The button is also hidden when the data
     * exists but its columns template is null or empty.
     */
    override val footer: ButtonViewModel =
        MutableRawValueButtonViewModel(
            rawText = i18N[KWordTranslation.COMPLETE_LEADERS],
            rawAction =
                tableNavigationData?.let { navigationData ->
                    ViewModelAction { listener.navigateToStatisticsTable(navigationData) }
                } ?: ViewModelAction.none,
            // Hidden when there is no table to navigate to
            rawHidden = tableNavigationData?.columnsTemplate.isNullOrEmpty(),
            rawImageResource = ZenvaZoImageResources.ARROW_RIGHT,
        ).apply {
            // Puts the arrow image after the text.
            imageAlignment = just(Alignment.RIGHT)
        }

    /**
     * Content equality for list diffing covers the header name, the leader data and the navigation
     * data; the factory and listener are not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true

        if (other !is LeagueLeadersSectionViewModelImpl) return false

        return statHeaderName == other.statHeaderName &&
            leadersDataList == other.leadersDataList &&
            tableNavigationData == other.tableNavigationData
    }
}
