package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPExpertPickData
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class GPDraftExpertRecommendationViewModelImpl(
    i18N: I18N,
    viewData: GPExpertPickData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPDraftExpertRecommendationViewModel, KoinComponent {

    /**
     * Passes both the performer and expert images with the RECOMMENDATION type, in this order.
     */
    override val performerHeadshot: GPPerformerHeadshotViewModel = get {
        parametersOf(coroutineScope, viewData.performer.imageUrl, viewData.expertData.imageUrl, GPPerformerHeadshotType.RECOMMENDATION)
    }

    override val performerName: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.performerName.uppercase(),
        coroutineScope = coroutineScope
    )

    override val recommendedBy: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = "${i18N.get(GPKWordTranslation.DRAFT_RECOMMENDED_BY)} ${viewData.expertData.firstName}",
        coroutineScope = coroutineScope,
    )
}
