package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInviteViewData
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Builds the Koin parameters for one invitation item view model.
internal class InvitationParametersFactory(
    private val data: GPGroupInviteViewData,
    private val viewModel: GPGroupViewModelImpl,
    private val coroutineScope: CoroutineScope,
) : () -> ParametersHolder {
    /**
     * Evaluated each time Koin needs the parameters; snackBarEvents is read from the view model at
     * that moment. Argument order must match the item definition's parameter positions.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(
            data,
            "page de groupe",
            ReloadActionReference(viewModel),
            coroutineScope,
            viewModel.snackBarEvents,
        )
}
