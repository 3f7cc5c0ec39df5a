package com.evtara.media.sdk.viewmodel.home.article

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class HomeFeedLeagueViewModelImpl(
    newsCategoryModel: NewsCategoryModel?,
    listener: HomeFeedViewModelListener?,
) : HomeFeedLeagueViewModel, MutableRawValueViewModel(
    rawAction = newsCategoryModel?.team?.let { teamEntity: TeamEntity ->
        ViewModelAction {
            listener?.navigateToTeamDetails(teamEntity)
        }
    } ?: ViewModelAction.none,
    rawHidden = newsCategoryModel == null,
) {
    override val logo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = newsCategoryModel?.logoUrl ?: "",
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        rawHidden = newsCategoryModel?.logoUrl.isNullOrEmpty(),
    )

    override val name: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = newsCategoryModel?.title ?: "",
    )

    override val arrow: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = newsCategoryModel?.icon,
        rawHidden = newsCategoryModel?.icon == null,
    )

    // Screen readers read the category title, matching the visible name.
    override var accessibilityLabel: Publisher<String> = (newsCategoryModel?.title ?: "").just()
}
