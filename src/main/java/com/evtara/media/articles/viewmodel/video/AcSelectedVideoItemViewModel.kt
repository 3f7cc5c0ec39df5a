package com.evtara.media.articles.viewmodel.video

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * State and callbacks for the video currently selected in the article player.
 */
interface AcSelectedVideoItemViewModel : VMDViewModel {
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val playIcon: VMDImageViewModel
    val title: VMDTextViewModel
    /**
     * Nullable, unlike the clip id on a list item.
     */
    val clipId: String?
    val brandConfiguration: JasperBrandConfiguration
    /**
     * Clip ids queued after the selected clip.
     */
    val playListClipIds: List<String>
    /**
     * The navigation callbacks are handed to the player so it can route to subscription, sign-in
     * or the Wi-Fi-only setting.
     */
    val navigateToSubscription: () -> Unit
    val navigateToSignIn: () -> Unit
    val navigateToWifiOnlySetting: () -> Unit
    val videoPlayerAccessibilityText: String
    val isLive: Boolean
    /**
     * The thumbnail is a button so tapping it can start playback.
     */
    val thumbnailImage: VMDButtonViewModel<AcResizableImageViewModel>
    val chromecastOverlay: AcChromecastOverlayItemViewModel
}
