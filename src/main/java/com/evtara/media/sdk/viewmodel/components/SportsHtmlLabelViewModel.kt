package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher

/**
 * Carries HTML as a string publisher next to the usual label text.
 */
interface SportsHtmlLabelViewModel : LabelViewModel {
    val htmlText: Publisher<String>
}
