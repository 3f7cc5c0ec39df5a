package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

/**
 * Trade tab content split into cold, injured and other performers, each as a table section, plus
 * an ad above them.
 */
interface GPTradeTabRegularViewModel : GPTradeTabContentViewModel {
    val coldSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>
    val injuriesSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>
    val othersSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>
    val topAd: GPAdViewModel
}
