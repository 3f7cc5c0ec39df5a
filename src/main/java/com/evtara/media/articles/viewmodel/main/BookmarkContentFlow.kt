package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.viewmodel.shared.AcSelectableImageContent
import com.dralanor.trikot.kword.I18N

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each bookmark state to the icon, selection and accessibility label of the bookmark button.
 */
internal class BookmarkContentFlow(
    private val bookmarkedFlow: Flow<Boolean>,
    private val i18n: I18N
) : Flow<AcSelectableImageContent> {
    override suspend fun collect(collector: FlowCollector<AcSelectableImageContent>) {
        bookmarkedFlow.collect { isBookmarked ->
            val content = AcSelectableImageContent(
                image = if (isBookmarked) {
                    AcImageResource.BOOKMARK_FILLED_ICON
                } else {
                    AcImageResource.BOOKMARK_ICON
                },
                selected = isBookmarked,
                contentDescription = if (isBookmarked) {
                    // When bookmarked, the label describes the action the button will take, which
                    // is unbookmarking.
                    i18n[AcKWordTranslation.AC_UNBOOKMARK_BUTTON_ACCESSIBILITY]
                } else {
                    i18n[AcKWordTranslation.AC_BOOKMARK_BUTTON_ACCESSIBILITY]
                }
            )
            collector.emit(content)
        }
    }
}
