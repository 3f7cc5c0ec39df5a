package com.zenvazo.grandpool.viewmodel.performers

import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType.INJURED
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPPerformerHeadshotViewModelImpl(
        coroutineScope: CoroutineScope,
        mainImageUrl: String?,
        secondaryImageUrl: String?,
        override val headshotType: GPPerformerHeadshotType = GPPerformerHeadshotType.NORMAL
): VMDViewModelImpl(coroutineScope), GPPerformerHeadshotViewModel {

    override val mainImage: VMDImageViewModel = VMDComponents.Image.remote(
            url = mainImageUrl,
            coroutineScope = coroutineScope,
    )

    /**
     * Hidden only when the URL is null. An empty string still leaves the image visible.
     */
    override val secondaryImage: VMDImageViewModel = VMDComponents.Image.remote(
            url = secondaryImageUrl,
            coroutineScope = coroutineScope,
    ) {
        configureSecondaryImage(secondaryImageUrl, this)
    }

    override val injuryLogo: VMDImageViewModel = VMDComponents.Image.empty(
            coroutineScope = coroutineScope,
    ) {
        configureInjuryLogo(this)
    }

    private fun configureInjuryLogo(imageViewModel: VMDImageViewModelImpl) {
        // The local injury image is set only for INJURED. Otherwise the logo stays empty and
        // hidden.
        headshotType.takeIf { it == INJURED }
                ?.let { imageViewModel.image = VMDImageDescriptor.Local(GPImageResource.INJURED) }
        imageViewModel.isHidden = headshotType != INJURED
    }

    private fun configureSecondaryImage(url: String?, imageViewModel: VMDImageViewModelImpl) {
        imageViewModel.isHidden = url == null
    }
}
