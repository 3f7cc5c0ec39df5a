package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.coroutines.PreviewScope
import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

/**
 * Fixed French strings on PreviewScope, for previews only with no I18N.
 */
class GPErrorViewModelPreview : VMDViewModelImpl(PreviewScope), GPErrorViewModel {
    override val icon = VMDComponents.Image
        .local(GPImageResource.ERROR, coroutineScope)

    override val title = VMDComponents.Text
        .withContent("Échec du chargement".uppercase(), coroutineScope)

    override val description = VMDComponents.Text
        .withContent("Désolé pour cet intermitence, vérifiez votre connexion Wi-fi.", coroutineScope)

    /**
     * The button has no action, so tapping it in a preview does nothing.
     */
    override val retry = VMDComponents.Button
        .withText("Réessayer".uppercase(), coroutineScope)
}
