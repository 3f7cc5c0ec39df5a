package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import java.util.Locale

class HomeFeedArViewModelImpl(override val id: String, private val league: TeamEntity.League,
                              i18N: I18N, override val homeFeedItem: HomeFeedAr,
                              listener: HomeFeedViewModelListener,
                              deviceWidthBreak: DeviceWidthBreak,
                              private val logoType: LogoType) :
        MutableRawValueViewModel(ViewModelAction { listener.navigateToTeamDetails(league) }), HomeFeedArViewModel {
    override val title: MutableRawValueLabelViewModel =
            MutableRawValueLabelViewModel(i18N.get(KWordTranslation.AR_WIDGET_TITLE).uppercase(Locale.ROOT))
    override val subtitle: MutableRawValueLabelViewModel =
            MutableRawValueLabelViewModel(i18N.get(KWordTranslation.AR_WIDGET_SUBTITLE).uppercase(Locale.ROOT))
    // A league with no style or logo yields a null URL for the image.
    override val logo =
            MutableRawValueImageViewModel(league.style?.logo?.getUrl(
                    512,
                    logoType
            ))
    override val backgroundImage =
            MutableRawValueImageViewModel(
                    when (deviceWidthBreak) {
                        DeviceWidthBreak.SMALLER_THAN_768 -> {
                            "http://sports-images.example/ImageProvider/AssetImage?seoid=360-background-f1-ar"
                        }
                        DeviceWidthBreak.AT_LEAST_768 -> {
                            "http://sports-images.example/ImageProvider/AssetImage?seoid=768-background-f1-ar"
                        }
                        DeviceWidthBreak.AT_LEAST_1024 -> {
                            "http://sports-images.example/ImageProvider/AssetImage?seoid=1024-background-f1-ar"
                        }
                    }
            )
    override val liveButton: MutableRawValueButtonViewModel =
            MutableRawValueButtonViewModel(
                    i18N.get(KWordTranslation.AR_WIDGET_BUTTON),
                    rawAction,
                    rawImageAlignment = Alignment.LEFT,
                    rawImageResource = ZenvaZoImageResources.LIVE_ICON_INACTIVE
            ).apply { selected = true.just() }

    // Keyed on the feed item id, so it stays the same across refreshes with the same number.
    override var comparableId = homeFeedItem.id

    // logoType and league are compared as well, so a logo or league change counts as new content
    // even when the item id is the same.
    override fun haveTheSameContent(other: ListItemViewModel) = this === other || other is HomeFeedArViewModelImpl &&
            logoType == other.logoType &&
            league == other.league &&
            homeFeedItem == other.homeFeedItem

    companion object
}
