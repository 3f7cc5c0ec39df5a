package com.evtara.media.articles.viewmodel.hero

import com.evtara.media.articles.viewmodel.image.AcPreviewableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Carousel items are identifiable so lists can diff them by identifier rather than by position.
 */
interface AcHeroCarouselItemViewModel : VMDViewModel, VMDIdentifiableContent {
    /**
     * Image variant; views check for this subtype to render a previewable image.
     */
    interface Image : AcHeroCarouselItemViewModel {
        val image: AcPreviewableImageViewModel
    }
}
