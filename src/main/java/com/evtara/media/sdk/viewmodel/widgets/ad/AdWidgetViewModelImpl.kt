package com.evtara.media.sdk.viewmodel.widgets.ad

import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AdWidget
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.ad.AdViewModel
import com.evtara.media.sdk.viewmodel.ad.AdViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Builds its ad from the widget's ad info plus the section and page ad tags carried by the
 * navigation data.
 */
class AdWidgetViewModelImpl(
    advertisementConfiguration: AdvertisementConfiguration?,
    widgetItem: WidgetItem<AdWidget>,
    widgetsNavigationData: WidgetsNavigationData,
    deviceWidth: Int,
    i18N: I18N
) : MutableViewModel(), AdWidgetViewModel {

    override val type = WidgetViewModelType.AD
    override val adViewModel: AdViewModel = AdViewModelImpl(
        advertisementConfiguration,
        widgetItem.widget.adInfo.adSlot,
        widgetItem.widget.adInfo.tagOverride,
        widgetsNavigationData.sectionAdTag,
        widgetsNavigationData.pageAdTag,
        widgetItem.widget.adInfo.adPosition,
        i18N
    )
    override val widgetId: String = widgetItem.id
    /**
     * A negative device width also marks the widget invalid, even when the ad itself is valid.
     */
    override val isInvalid = !adViewModel.isValid || deviceWidth < 0
    override var comparableId = widgetItem.id

    /**
     * Full width needs a configured size for this slot, a device wider than the AT_LEAST_768
     * break, and an ad wider than 80% of half the device. Example: deviceWidth 1024 gives 512 *
     * 0.8 = 409.6, so a 728-wide ad qualifies. deviceWidth / 2 is integer division, so 1025 also
     * gives 512. A missing configuration or size means false.
     */
    private val fullWidth: Boolean = advertisementConfiguration?.adSizes?.get(widgetItem.widget.adInfo.adSlot)?.width?.let {
        val expectedWidthToFull = 0.8
        (deviceWidth > DeviceWidthBreak.AT_LEAST_768.minWidth) && it > (((deviceWidth / 2) * expectedWidthToFull))
    } ?: false

    override val isFullWidth: Boolean
        get() = fullWidth

    /**
     * Two items count as the same only when both the full-width flag and comparableId match, so a
     * layout change redraws the item.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is AdWidgetViewModelImpl -> false
            other.isFullWidth != isFullWidth -> false
            other.comparableId != comparableId -> false
            else -> true
        }
    }
}
