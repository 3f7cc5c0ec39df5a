package com.zenvazo.grandpool.viewmodel.dialog

import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModelImpl
import com.zenvazo.grandpool.viewmodel.trade.GPTradeRepresentationViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeRepresentationViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationController
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

internal class GPDialogViewModelImpl(
    private val dialogData: GPDialogData,
    private val navigationController: VMDNavigationController<*>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(
    coroutineScope
), GPDialogViewModel {
    override val title: VMDTextViewModelImpl
    override val message: VMDTextViewModelImpl
    override val buttons: List<VMDButtonViewModelImpl<GPDialogButtonContent>>
    override val personViewModel: GPPersonViewModel?
    override val tradeViewModel: GPTradeRepresentationViewModel?

    init {

        // The title is always uppercased.
        title = VMDComponents.Text.withContent(
            dialogData.title.uppercase(),
            coroutineScope
        )
        // A missing message still yields a hidden empty text, so the view always gets a message
        // component.
        message = dialogData.message?.let {
            VMDComponents.Text.withContent(
                it,
                coroutineScope
            )
        } ?: VMDComponents.Text.empty(coroutineScope) {
            isHidden = true
        }
        buttons = dialogData.buttons.map { button ->
            VMDButtonViewModelImpl(coroutineScope, button.content).apply {
                // Each button pops with the dialog id, so the caller can tell which dialog
                // answered. The extras carry the button's action id.
                setAction {
                    navigationController.pop(
                        VMDNavigationResult(
                            dialogData.id,
                            buildMap {
                                put(GPDialogViewModel.RESULT_ACTION_ID, button.actionId)
                                dialogData.poolerData?.let {
                                    // Converted to a string because the poolerId extension casts
                                    // to String. Storing an Int would throw on read.
                                    put(GPDialogViewModel.POOLER_ID, it.poolerId.toString())
                                }
                            }
                        )
                    )
                }
            }
        }

        // Created only when pooler data is present. The flow emits a single data state, never
        // loading or error.
        personViewModel = dialogData.poolerData?.let {
            GPPersonViewModelImpl(
                flowOf(DataState.data(it.personViewData)),
                coroutineScope
            )
        }

        tradeViewModel = dialogData.tradeData?.let {
            GPTradeRepresentationViewModelImpl(
                it,
                coroutineScope
            )
        }
    }

    /**
     * Dismissal pops with no extras, so actionId and poolerId read as null.
     */
    override fun onDismiss() {
        navigationController.pop(VMDNavigationResult(dialogData.id))
    }
}
