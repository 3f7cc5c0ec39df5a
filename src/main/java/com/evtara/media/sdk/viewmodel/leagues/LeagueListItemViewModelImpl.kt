package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.usecase.LeagueListItemUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class LeagueListItemViewModelImpl(
    item: SportsItem,
    listener: LeagueListener?,
    leagueListItemUseCase: LeagueListItemUseCase,
    selectedGroup: MutablePublisher<SportsItem.Group>,
    private val isDark: Boolean,
) : MutableViewModel(), LeagueListItemViewModel {
    /**
     * May be null; every derived value below falls back to an empty string or hash.
     */
    private val itemData = leagueListItemUseCase.createItemData(item = item, isDark = isDark)
    override val icon = remoteImage(itemData?.iconUrl.orEmpty())
    override val title = label { configureTitle(this) }
    override val subtitle = label { configureSubtitle(this) }
    override var accessibilityLabel: Publisher<String> = just(itemData?.accessibilityLabel ?: "")
    /**
     * Teams and leagues without an entity get a no-op action, so tapping them does nothing.
     */
    override var action: Publisher<ViewModelAction> = just(item.let { selectedItem ->
        when (selectedItem) {
            is SportsItem.Team -> {
                selectedItem.teamEntity?.let { team ->
                    ViewModelAction {
                        listener?.navigateToTeamDetails(teamEntity = team)
                    }
                } ?: ViewModelAction.none
            }

            is SportsItem.League -> {
                selectedItem.leagueEntity?.let { league ->
                    ViewModelAction {
                        listener?.navigateToLeagueDetails(leagueEntity = league)
                    }
                } ?: ViewModelAction.none
            }

            is SportsItem.Group -> {
                ViewModelAction {
                    // The group is published before navigating, so the details screen can read it
                    // when it opens.
                    selectedGroup.value = selectedItem
                    listener?.navigateToGroupDetails(view = it)
                }
            }

            else -> {
                ViewModelAction.none
            }
        }
    })
    /**
     * Title plus subtitle, e.g. "NHL" + "Hockey" gives "NHLHockey"; rows with no item data use the
     * item's hash instead.
     */
    override var comparableId: String = itemData?.let {
        itemData.title + itemData.subtitle
    } ?: item.hashCode().toString()

    private fun configureSubtitle(label: MutableLabelViewModel) {
        label.text = just(itemData?.subtitle.orEmpty())
        // Hidden for both a null and an empty subtitle.
        label.hidden = just(itemData?.subtitle.isNullOrEmpty())
    }

    private fun configureTitle(label: MutableLabelViewModel) {
        label.text = just(itemData?.title.orEmpty())
    }

    override fun haveTheSameContent(other: ListItemViewModel) =
        when {
            this === other -> true
            other !is LeagueListItemViewModelImpl -> false
            // Rows match only with equal ids and the same dark setting, so a theme change redraws
            // rows whose text is unchanged.
            this.comparableId == other.comparableId && this.isDark == other.isDark -> true
            else -> false
        }
}
