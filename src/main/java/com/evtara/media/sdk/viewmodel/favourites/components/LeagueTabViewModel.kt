package com.evtara.media.sdk.viewmodel.favourites.components

import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.model.configuration.LeagueTab
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import org.reactivestreams.Publisher

class LeagueTabViewModel(
    private val league: TeamEntity.League,
    private val favoriteCount: Publisher<Int>,
    leagueTab: LeagueTab? = null,
    private val logoType: LogoType,
    imageProviderUseCase: ImageProviderUseCase
) : MutableListItemViewModel(),
    TextAndIconTabViewModel {
    /**
     * The configured tab id takes priority over the league id, so two tabs for one league compare
     * equal only when their ids match.
     */
    override var comparableId: String = leagueTab?.datacrunchId ?: league.id
    override val icon: ImageViewModel =
        remoteImage(
            url =
                just(imageProviderUseCase.getRemoteImageLeagueUrl(league, size = 150, logoType = logoType)).filterNotNull { it },
            placeholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
        ).apply {
            hidden = just(false)
        }
    override val title: LabelViewModel = label { configureTitle(leagueTab, this) }
    override val badge: LabelViewModel =
        label {
            configureBadge(this)
        }
    override var selected: Publisher<Boolean> = PropertyFactory.create(false)
    override val theme: TextAndIconTabViewModel.TextAndIconTabTheme = TextAndIconTabViewModel.TextAndIconTabTheme.DEFAULT

    private fun configureBadge(label: MutableLabelViewModel) {
        label.text = favoriteCount.map { it.toString() }
        // The badge is hidden at zero, so it only appears for leagues with at least one favourite.
        label.hidden = favoriteCount.map { it == 0 }
    }

    private fun configureTitle(
        leagueTab: LeagueTab?,
        label: MutableLabelViewModel
    ) {
        // The league abbreviation is used when no tab config is given or the tab has no title.
        label.text = just(leagueTab?.title ?: league.abbreviation)
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is LeagueTabViewModel) return false
        if (league != other.league) return false
        // The badge count and selected state are compared by their latest values, so two tabs for
        // the same league with different counts count as different content.
        if (favoriteCount.getOrNull() != other.favoriteCount.getOrNull()) return false
        if (selected.getOrNull() != other.selected.getOrNull()) return false
        if (logoType != other.logoType) return false

        return true
    }
}
