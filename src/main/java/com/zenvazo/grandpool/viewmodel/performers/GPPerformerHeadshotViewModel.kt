package com.zenvazo.grandpool.viewmodel.performers

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Headshot made of a main image, an optional secondary image and an injury badge.
 */
interface GPPerformerHeadshotViewModel: VMDViewModel {
    val mainImage: VMDImageViewModel
    val secondaryImage: VMDImageViewModel
    val injuryLogo: VMDImageViewModel
    val headshotType: GPPerformerHeadshotType
}
