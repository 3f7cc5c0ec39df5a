package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope

/**
 * A title button shows either text with a right arrow or a remote image, never both. When an image
 * URL is given, the title becomes its content description instead of visible text.
 */
fun VMDComponents.Button.Companion.withWatchHubTitleOrImage(
    title: String? = null,
    imageUrl: String? = null,
    isEnabled: Boolean = true,
    coroutineScope: CoroutineScope,
    closure: VMDButtonViewModelImpl<WatchHubWidgetTitleContent>.() -> Unit = {}
): VMDButtonViewModelImpl<WatchHubWidgetTitleContent> {
    return VMDButtonViewModelImpl(
        coroutineScope = coroutineScope,
        content = WatchHubWidgetTitleContent(
            text = title.takeIf { imageUrl == null },
            image = imageUrl?.let { VMDImageDescriptor.Remote(it) },
            imageContentDescription = title.takeIf { imageUrl != null },
            rightArrow = VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT).takeIf { imageUrl == null }
        )
    ).apply {
        // Hidden only when both the title and the image URL are null or empty.
        hidden = title.isNullOrEmpty() && imageUrl.isNullOrEmpty()
        this.isEnabled = isEnabled
        // The closure runs last, so it can override hidden and enabled.
        closure()
    }
}
