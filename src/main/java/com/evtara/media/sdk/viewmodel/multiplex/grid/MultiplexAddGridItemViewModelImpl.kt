package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class MultiplexAddGridItemViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    openDrawerAction: () -> Unit
) : VMDViewModelImpl(coroutineScope), MultiplexAddGridItemViewModel {

    /**
     * Label is the localized add-event text, uppercased, paired with the select icon; tapping runs
     * the drawer action.
     */
    override val button =
        VMDComponents.Button.withTextImage(
            VMDTextImagePairContent(
                i18N[KWordTranslation.MULTIPLEX_ADD_EVENT].uppercase(),
                ZenvaZoImageResources.MULTIPLEX_SELECT_ICON
            ),
            coroutineScope
        ) {
            configureButton(openDrawerAction, this)
        }

    /**
     * Fixed identifier, since only one add cell ever appears in a list; it must not collide with
     * any video id string.
     */
    override val identifier = "-1073741824"

    private fun configureButton(
        openDrawerAction: () -> Unit,
        viewModelButton: VMDButtonViewModelImpl<VMDTextImagePairContent>
    ) {
        // The action is bound once at construction, so the drawer callback captured here is used
        // for the button's whole life.
        viewModelButton.setAction { invokeAction(openDrawerAction) }
    }

    private fun invokeAction(openDrawerAction: () -> Unit) = run { openDrawerAction() }

}
