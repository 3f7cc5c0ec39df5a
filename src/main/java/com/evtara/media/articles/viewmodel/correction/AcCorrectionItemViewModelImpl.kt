package com.evtara.media.articles.viewmodel.correction

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.usecase.ArticleViewData.TrustViewData.Correction.CorrectionType
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Built once from the view data; both texts are fixed at construction and share the item's
 * coroutine scope.
 */
internal class AcCorrectionItemViewModelImpl(
    coroutineScope: CoroutineScope,
    viewData: ArticleViewData.TrustViewData.Correction,
    i18N: I18N
) : VMDViewModelImpl(coroutineScope = coroutineScope), AcCorrectionItemViewModel {
    /**
     * The title comes from the localized string for the correction type; the feed's own text is
     * never used for it.
     */
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = when (viewData.type) {
                CorrectionType.CORRECTION -> i18N[AcKWordTranslation.AC_TRUST_CORRECTION_TITLE]
                CorrectionType.CLARIFICATION -> i18N[AcKWordTranslation.AC_TRUST_CLARIFICATION_TITLE]
            },
            coroutineScope
        )
    /**
     * The description is shown as the feed provides it, untranslated.
     */
    override val description: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.description,
            coroutineScope
        )
}
