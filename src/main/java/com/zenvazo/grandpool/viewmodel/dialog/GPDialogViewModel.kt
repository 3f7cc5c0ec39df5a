package com.zenvazo.grandpool.viewmodel.dialog

import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeRepresentationViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface GPDialogViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val message: VMDTextViewModel
    val buttons: List<VMDButtonViewModel<GPDialogButtonContent>>
    val personViewModel: GPPersonViewModel?
    val tradeViewModel: GPTradeRepresentationViewModel?

    fun onDismiss()

    /**
     * Keys into the navigation result extras, shared by the writer and the readers below. Both
     * values are stored as strings.
     */
    companion object {
        const val RESULT_ACTION_ID = "actionId"
        const val POOLER_ID = "poolerId"
    }
}

/**
 * A null or absent entry reads as null, as after dismissal. A non-String value throws
 * ClassCastException instead.
 */
val VMDNavigationResult.actionId: String?
    get() = extra[GPDialogViewModel.RESULT_ACTION_ID] as String?

val VMDNavigationResult.poolerId: String?
    get() = extra[GPDialogViewModel.POOLER_ID] as String?
