package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Header parts of a widget; each part carries its own hidden state.
 */
interface WidgetHeaderViewModel : ViewModel {
    val title: LabelViewModel
    val subtitle: SportsHtmlLabelViewModel
    val titleLogo: ImageViewModel
    val sponsorTitle: LabelViewModel
    val sponsorLogo: ImageViewModel
}
