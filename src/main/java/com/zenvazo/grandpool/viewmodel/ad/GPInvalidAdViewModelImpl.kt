package com.zenvazo.grandpool.viewmodel.ad

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Carries only an identifier, so the list can still key this row.
 */
class GPInvalidAdViewModelImpl(
    override val identifier: String,
    scope: CoroutineScope
) : VMDViewModelImpl(scope), GPInvalidAdViewModel
