package com.evtara.media.sdk.viewmodel.ar

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Header row for the immersive AR event: logo, phone and tablet backgrounds, title, subtitle and a
 * watch button.
 */
interface ImmersiveARHeaderViewModel : ListItemViewModel {
    val logo: ImageViewModel
    val backgroundImage: ImageViewModel
    val tabletBackgroundImage: ImageViewModel
    val title: LabelViewModel
    val subtitle: LabelViewModel
    val watchButton: ButtonViewModel
}
