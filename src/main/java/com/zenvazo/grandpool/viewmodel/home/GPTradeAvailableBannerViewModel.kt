package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Banner with a message, image and close button; it also takes on the trade available navigation
 * delegate.
 */
interface GPTradeAvailableBannerViewModel : VMDViewModel,
                                            GPTradeAvailableNavigationDelegate {

    val image: VMDImageViewModel
    val message: VMDTextViewModel
    val closeButton: VMDButtonViewModel<VMDImageContent>

}
