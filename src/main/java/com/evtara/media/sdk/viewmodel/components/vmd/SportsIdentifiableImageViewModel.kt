package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Image view model that also carries an identifier, so it can be matched by identifier.
 */
class SportsIdentifiableImageViewModel(
    override val identifier: String,
    coroutineScope: CoroutineScope
): SportsIdentifiableContent, VMDImageViewModelImpl(coroutineScope)
