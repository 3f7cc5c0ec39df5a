package com.evtara.media.sdk.viewmodel.components

/**
 * Adds the raw HTML text, which may be null, to the raw label values.
 */
interface RawValueSportsHtmlLabelViewModel : RawValueLabelViewModel, SportsHtmlLabelViewModel {
    val rawHtmlText: String?
}
