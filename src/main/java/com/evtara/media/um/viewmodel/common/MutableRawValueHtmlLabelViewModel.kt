package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import org.reactivestreams.Publisher

/**
 * The HTML is supplied only at construction; the plain label text stays independently settable.
 */
class MutableRawValueHtmlLabelViewModel(htmlText: Publisher<String>) : MutableLabelViewModel(), HtmlLabelViewModel {
    override val htmlText: Publisher<String> = htmlText
}
