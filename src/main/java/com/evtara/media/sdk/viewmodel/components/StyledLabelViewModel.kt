package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Label with line count and font size settings.
 */
interface StyledLabelViewModel : LabelViewModel {
    /**
     * When set to true, number of lines is fixed.
     *
     * @return whether numberOfLines should be fixed.
     */
    val fixedNumberOfLines: Boolean

    /**
     * Null when no line count is given.
     */
    val numberOfLines: Int?

    /**
     * Label font size
     *
     * @return label font size
     */
    val fontSize: Int
}
