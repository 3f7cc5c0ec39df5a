package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Holds the given publisher as is; no state of its own.
 */
internal class LineViewModelImpl(
    override val lineData: Publisher<LineData>
) : MutableViewModel(), LineViewModel
