package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.imageHidden
import com.evtara.media.sdk.viewmodel.components.imageResource
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import org.reactivestreams.Publisher

/**
 * Fixed header above the favourite leagues; it never moves and has no accessibility reorder
 * actions.
 */
class ScoreboardFavouriteLabelViewModel(i18N: I18N) : MutableListItemViewModel(), ScoreboardDraggableViewModel {
    private val label = i18N.get(KWordTranslation.SCOREBOARD_FAVOURITES)
    override val title: LabelViewModel = label { configureTitle() }
    /**
     * The star logo is forced visible, while the favourite and drag icons stay hidden.
     */
    override val logo: ImageViewModel = imageResource(ZenvaZoImageResources.FAVORITES_STAR_ICON).apply {
        hidden = just(false)
    }
    override val favouriteIcon: ImageViewModel = imageHidden()
    override val dragIcon: ImageViewModel = imageHidden()
    override var accessibilityLabel: Publisher<String> = just(label)
    override val isDraggable: Boolean = false
    /**
     * never() emits nothing, so no move up or move down action is ever offered for this row.
     */
    override val increaseIndexAccessibilityAction: Publisher<AccessibilityViewData> = Publishers.never()
    override val decreaseIndexAccessibilityAction: Publisher<AccessibilityViewData> = Publishers.never()

    /**
     * The translated label serves as the id, so it changes with the language and must not match
     * any league id.
     */
    override var comparableId: String = label

    private fun MutableLabelViewModel.configureTitle() {
        text = just(label)
        hidden = just(false)
    }
}
