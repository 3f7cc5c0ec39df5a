package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.IconRotatorWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.IconRotatorWatchHubWidget.IconType
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
internal class IconRotatorWidgetUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val i18N: I18N
) : IconRotatorWidgetUseCase {
    /**
     * Re-emits whenever the configuration publisher emits, so league names and logos follow
     * configuration changes. Icons with an empty collection id or url are dropped before mapping.
     * The index becomes both the widget id and the analytics component position; tabName is the
     * analytics component name. The result is always a data state, never loading or error.
     */
    override fun getIconRotatorViewData(
        iconRotatorWidget: IconRotatorWatchHubWidget,
        index: Int,
        tabName: String
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        configurationRepository.configuration
            .asFlow()
            .map { configuration ->
                DataState.data(
                    IconRotatorWatchHubWidgetViewData(
                        id = IconRotatorWatchHubWidgetViewData.createId(index),
                        items = iconRotatorWidget.icons
                            .filter { it.videoCollectionId.isNotEmpty() && it.videoCollectionUrl.isNotEmpty() }
                            .map { item ->
                                when (item.type) {
                                    // LEAGUE is the only icon type handled; a null result here is
                                    // removed by filterNotNull, so an unknown league id shrinks
                                    // the list rather than failing.
                                    IconType.LEAGUE -> {
                                        // Icons whose league is missing from the configuration are skipped
                                        val league = configuration.getLeagueById(item.id)
                                        // Logos are requested 150 wide in the high contrast
                                        // variant. The league short name serves as item name, the
                                        // uppercased analytics name and the start of the
                                        // accessibility text, e.g. "NHL" plus the translated
                                        // suffix.
                                        league?.let {
                                            IconRotatorWatchHubWidgetViewData.Item.LeagueItem(
                                                imageUrl = imageProviderUseCase.getRemoteImageLeagueUrl(
                                                    leagueEntity = it,
                                                    size = 150,
                                                    logoType = LogoType.HIGH_CONTRAST
                                                ),
                                                name = league.shortName,
                                                id = league.id,
                                                videoCollectionId = item.videoCollectionId,
                                                videoCollectionUrl = item.videoCollectionUrl,
                                                apiSource = iconRotatorWidget.source,
                                                showRecommendations = iconRotatorWidget.showRecommendations,
                                                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData(
                                                    videoCollectionTitle = league.shortName.uppercase(),
                                                    tabName = tabName,
                                                    widgetPosition = index,
                                                    shelfType = AnalyticsReceiver.ShelfType.ROTATOR,
                                                    interactionType = AnalyticsReceiver.InteractionType.PAGE_SCREEN,
                                                    url = item.videoCollectionUrl,
                                                    collectionId = item.videoCollectionId
                                                ),
                                                accessibilityLabel = "${league.shortName} ${i18N.get(
                                                    KWordTranslation.WATCH_HUB_ICON_ROTATOR_SUFFIX
                                                )}"
                                            )
                                        }
                                    }
                                }
                            }.filterNotNull(),
                        accessibilityLabel = iconRotatorWidget.title
                    )
                )
            }
}
