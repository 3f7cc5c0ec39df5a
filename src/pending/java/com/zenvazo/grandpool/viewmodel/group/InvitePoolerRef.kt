package com.zenvazo.grandpool.viewmodel.group

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Forwards invite calls to the view model's invitePooler with the position and row state flow
 * unchanged.
 */
internal class InvitePoolerRef(private val viewModel: GPGroupViewModelImpl) : (Int, MutableStateFlow<Pair<Int, Boolean>>) -> Unit {
    fun invokeInvite(position: Int, rowStateFlow: MutableStateFlow<Pair<Int, Boolean>>) {
        viewModel.invitePooler(position, rowStateFlow)
    }

    override fun invoke(position: Int, rowStateFlow: MutableStateFlow<Pair<Int, Boolean>>) =
        invokeInvite(position, rowStateFlow)
}
