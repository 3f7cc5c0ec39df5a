package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Exposes the segment to draw as a stream so it can be redrawn on change.
 */
interface LineViewModel : ViewModel {
    val lineData: Publisher<LineData>
}
