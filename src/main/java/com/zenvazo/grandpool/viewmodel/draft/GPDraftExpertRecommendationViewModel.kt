package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Expert pick on a draft card: a headshot, the performer's name and who recommended it.
 */
interface GPDraftExpertRecommendationViewModel : VMDViewModel {
    val performerHeadshot: GPPerformerHeadshotViewModel
    val performerName: VMDTextViewModel
    val recommendedBy: VMDTextViewModel
}
