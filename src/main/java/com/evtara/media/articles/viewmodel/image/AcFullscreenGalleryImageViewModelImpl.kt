package com.evtara.media.articles.viewmodel.image

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fullscreen gallery over the given images. Controls (close button, description) hide on any image
 * interaction and toggle on tap; the whole view also follows hiddenFlow.
 */
class AcFullscreenGalleryImageViewModelImpl(
    images: List<ArticleViewData.BodyContent.ImageEmbed>,
    coroutineScope: CoroutineScope,
    hiddenFlow: Flow<Boolean>,
    initialSelectedIndexFlow: Flow<Int>,
    override val onClose: () -> Unit,
    i18N: I18N
) : BaseAcFullscreenGalleryImageViewModelImpl(0, coroutineScope) {
    /**
     * Hides only the overlay controls, not the gallery itself, which follows hiddenFlow via
     * bindHidden.
     */
    private val controlsHidden = MutableStateFlow(false)
    /**
     * Starts at 0 until initialSelectedIndexFlow emits; images[it] below throws if images is empty
     * or the index is out of range.
     */
    private val selectedIndex = MutableStateFlow(0)

    override val fullScreenImages: List<AcFullscreenImageViewModel> =
        images.map { imageEmbed ->
            AcFullscreenImageViewModelImpl(
                imageUrl = imageEmbed.resizableImage.sourceImageUrl,
                coroutineScope = coroutineScope,
                onInteract = ::hide,
                onClick = ::toggleHidden
            )
        }

    override val close: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(
        image = AcImageResource.CLOSE_ICON,
        coroutineScope = coroutineScope,
        contentDescription = i18N.get(AcKWordTranslation.AC_CLOSE)
    ) {
        actionBlock = {
            onClose()
        }
        bindHidden(controlsHidden)
    }

    override val description: VMDTextViewModel = VMDComponents.Text.withContent(
        flow = selectedIndex.map { images[it].description },
        coroutineScope = coroutineScope
    ) {
        // Re-evaluates on both hidden and selection changes, so an empty description stays hidden.
        bindHidden(combine(controlsHidden, selectedIndex) { hidden, index ->
            hidden || images[index].description.isEmpty()
        })
    }

    /**
     * Called by the pager as the user swipes; drives the description text.
     */
    override val onSelectedIndexImage: (Int?) -> Unit = {
        it?.let { selectedIndex.value = it }
    }

    init {
        bindHidden(hiddenFlow)
        bindInitialSelectedIndex(initialSelectedIndexFlow)
        // Mirrors the initial index locally because the description reads selectedIndex, not the
        // base class state.
        coroutineScope.launch {
            initialSelectedIndexFlow.collect {
                selectedIndex.value = it
            }
        }
    }

    private fun hide() {
        controlsHidden.value = true
    }

    private fun toggleHidden() {
        // A tap flips visibility; onInteract forces it hidden instead.
        controlsHidden.value = controlsHidden.value.not()
    }
}
