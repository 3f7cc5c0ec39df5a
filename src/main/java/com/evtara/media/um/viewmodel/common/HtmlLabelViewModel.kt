package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher

/**
 * Adds an HTML text stream alongside the plain label text; the view decides which one to render.
 */
interface HtmlLabelViewModel : LabelViewModel {
    val htmlText: Publisher<String>
}
