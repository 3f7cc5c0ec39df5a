package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the header button; a null title becomes an empty string and a null image URL means no
 * left image.
 */
fun VMDComponents.Button.Companion.customFeedNewsHeader(
    title: String? = null,
    imageUrl: String? = null,
    rightArrow: VMDImageDescriptor? = null,
    coroutineScope: CoroutineScope,
    closure: VMDButtonViewModelImpl<CustomFeedNewsHeaderContent>.() -> Unit = { this.ignoreButtonClick() },
): VMDButtonViewModelImpl<CustomFeedNewsHeaderContent> = VMDButtonViewModelImpl(
    coroutineScope,
    CustomFeedNewsHeaderContent(
        text = title ?: "",
        image = imageUrl?.let { VMDImageDescriptor.Remote(url = it) },
        rightArrow = rightArrow
    )
).apply {
    // Hidden only when neither a title nor an image URL is present; set before closure so the
    // closure can still override it.
    this.hidden = title.isNullOrEmpty() && imageUrl.isNullOrEmpty()
    closure()
}

// Default closure: leaves the button without any click handling
private fun VMDButtonViewModelImpl<*>.ignoreButtonClick() = Unit
