package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.getUrl
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.LeagueListItemData
import com.evtara.media.sdk.usecase.LeagueListItemUseCase
import com.dralanor.trikot.kword.I18N

import org.koin.core.annotation.Single

@Single
class LeagueListItemUseCaseImpl(
    private val i18N: I18N,
    private val imageProviderUseCase: ImageProviderUseCase,
) : LeagueListItemUseCase {
    /**
     * Returns null for a group of zero or one item, e.g. 3 items give the "leagues_count" label
     * with "3", while 1 item gives null.
     */
    private fun groupCountLabel(group: SportsItem.Group): String? {
        return group.items.size
            .takeIf { it > 1 }
            ?.let { i18N.t(KWordTranslation.LEAGUES, "leagues_count" to it.toString()) }
    }

    private fun groupItemData(group: SportsItem.Group, isDark: Boolean): LeagueListItemData? {
        val title = group.title
        val itemCountLabel = groupCountLabel(group)

        // A group without a title, or with fewer than two items, is not listed at all, since both
        // parts are needed for the subtitle and the accessibility label.
        return if (title != null && itemCountLabel != null) {
            LeagueListItemData(
                iconUrl = if (isDark) group.highContrastUrl.orDefault(group.imageUrl.orEmpty()).getUrl(256) else group.imageUrl?.getUrl(256).orEmpty(),
                title = title,
                subtitle = itemCountLabel,
                accessibilityLabel = "$title, $itemCountLabel"
            )
        } else {
            null
        }
    }

    private fun leagueItemData(league: SportsItem.League, isDark: Boolean): LeagueListItemData? {
        // A league or team item without an entity yields null, so the caller can leave it out of
        // the list.
        return league.leagueEntity?.let {
            LeagueListItemData(
                iconUrl = imageProviderUseCase.getRemoteImageLeagueUrl(
                    leagueEntity = it, size = 256,
                    logoType = if (isDark) LogoType.HIGH_CONTRAST else LogoType.REGULAR
                ),
                title = it.shortName,
                subtitle = null,
                accessibilityLabel = it.shortName
            )
        }
    }

    private fun teamItemData(team: SportsItem.Team, isDark: Boolean): LeagueListItemData? {
        return team.teamEntity?.let {
            LeagueListItemData(
                iconUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                    teamEntity = it, size = 256,
                    logoType = if (isDark) LogoType.HIGH_CONTRAST else LogoType.REGULAR
                ),
                title = it.shortName,
                subtitle = null,
                accessibilityLabel = it.shortName
            )
        }
    }

    /**
     * Item types other than Team, League and Group produce no list entry.
     */
    override fun createItemData(item: SportsItem, isDark: Boolean): LeagueListItemData? {
        return when (item) {
            is SportsItem.Team -> teamItemData(item, isDark)
            is SportsItem.League -> leagueItemData(item, isDark)
            is SportsItem.Group -> groupItemData(item, isDark)
            else -> null
        }
    }
}
