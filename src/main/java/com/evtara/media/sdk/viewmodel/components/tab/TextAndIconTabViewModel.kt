package com.evtara.media.sdk.viewmodel.components.tab

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Tab item exposing its selection as a publisher, so the view reacts to selection changes rather
 * than reading a fixed flag.
 */
interface TextAndIconTabViewModel: ListItemViewModel {
    enum class TextAndIconTabTheme { DEFAULT, BRANDED }
    val title: LabelViewModel
    val selected: Publisher<Boolean>
    val icon: ImageViewModel
    val theme: TextAndIconTabTheme
    val badge: LabelViewModel
}
