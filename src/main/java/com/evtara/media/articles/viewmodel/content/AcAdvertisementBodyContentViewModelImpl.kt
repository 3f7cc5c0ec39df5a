package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the ad unit and slot from the view data and takes its identifier from the caller, not from
 * the data.
 */
internal class AcAdvertisementBodyContentViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    viewData: ArticleViewData.BodyContent.Advertisement,
    override val identifier: String
) : VMDViewModelImpl(coroutineScope), AcBodyContentViewModel.Advertisement {
    override val adUnitId: String = viewData.adUnitId

    override val slotName: String = viewData.slotName

    /**
     * Read from translations once at construction; a later language change does not update it.
     */
    override val accessibilityText: String = i18N.get(AcKWordTranslation.AC_ADVERTISEMENT_ACCESSIBILITY)
}
