package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

class VMDNavigationBarViewModelImpl(titleValue: String? = null,
                                    imageDescriptor: VMDImageDescriptor? = null,
                                    titleAccessibility: AccessibilityViewData? = null,
                                    leftButtonImage: ZenvaZoImageResources = ZenvaZoImageResources.BACK,
                                    override val leftButtonAccessibility: AccessibilityViewData,
                                    rightButtonImage: ZenvaZoImageResources? = null,
                                    override val rightButtonAccessibility: AccessibilityViewData? = null,
                                    onLeftButtonTapped: () -> Unit,
                                    onRightButtonTapped: (() -> Unit)? = null,
                                    coroutineScope: CoroutineScope): VMDViewModelImpl(coroutineScope), VMDNavigationBarViewModel {

    /**
     * Title accessibility is kept even when there is no title.
     */
    override val titleAccessibility = titleAccessibility
    private val leftButtonTapAction = onLeftButtonTapped

    /**
     * Left button always exists and defaults to the back icon.
     */
    override val leftButton = VMDComponents.Button.withImage(leftButtonImage, coroutineScope) {
        setAction(leftButtonTapAction)
    }

    // The right button only exists when both its image and its tap action are provided
    override val rightButton: VMDButtonViewModel<VMDImageContent>? =
        if (rightButtonImage != null && onRightButtonTapped != null) {
            VMDComponents.Button.withImage(rightButtonImage, coroutineScope) {
                setAction(onRightButtonTapped)
            }
        } else null

    /**
     * Title and image are created only when their values are given; otherwise they stay null.
     */
    override val title = titleValue?.let {
        VMDComponents.Text.withContent(it, coroutineScope)
    }

    override val image = imageDescriptor?.let {
        VMDComponents.Image.withDescriptor(it, coroutineScope)
    }
}
