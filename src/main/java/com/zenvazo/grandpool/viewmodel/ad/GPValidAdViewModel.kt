package com.zenvazo.grandpool.viewmodel.ad

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * An ad slot with the values needed to request and label the ad.
 */
interface GPValidAdViewModel : GPAdViewModel {

    val text: VMDTextViewModel

    val adUnitID: String

    val slotName: String
}
