package com.evtara.media.articles.viewmodel.video

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.resource.AcImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * All three components are built once at construction and never updated afterwards.
 */
internal class AcChromecastOverlayItemViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    imageUrl: String?
) : VMDViewModelImpl(coroutineScope), AcChromecastOverlayItemViewModel {

    /**
     * A null URL becomes an empty string so the remote image falls back to the article
     * placeholder.
     */
    override val chromecastVideoThumbnailImage: VMDImageViewModel =
        VMDComponents.Image.remote(imageUrl ?: "", AcImageResource.ARTICLE_IMAGE_PLACEHOLDER, coroutineScope)

    override val chromecastIcon: VMDImageViewModel =
        VMDComponents.Image.local(AcImageResource.CHROMECAST_ICON, coroutineScope)

    /**
     * The label is translated once and uppercased, so a language change needs a new instance.
     */
    override val chromecastLabel: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N.get(AcKWordTranslation.AC_CHROMECAST_CASTING).uppercase(), coroutineScope)
}
