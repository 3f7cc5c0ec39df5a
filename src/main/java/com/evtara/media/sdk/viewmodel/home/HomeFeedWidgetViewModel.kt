package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * A feed widget: header plus the item view models it lays out.
 */
interface HomeFeedWidgetViewModel : ListItemViewModel {
    val header: HomeFeedWidgetHeaderViewModel
    val items: List<HomeFeedItemViewModel>
    val style: Style
    val deviceWidthBreak: DeviceWidthBreak
    val viewType: Int
    val isBackgroundHidden: Boolean

    /**
     * REGULAR is the default style of HomeFeedWidgetViewModelImpl.
     */
    enum class Style {
        REGULAR,
        RECOMMENDED
    }
}
