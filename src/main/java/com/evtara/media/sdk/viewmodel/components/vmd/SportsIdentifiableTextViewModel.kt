package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Text view model that also carries an identifier, so it can be matched by identifier.
 */
class SportsIdentifiableTextViewModel(
    override val identifier: String,
    coroutineScope: CoroutineScope
): SportsIdentifiableContent, VMDTextViewModelImpl(coroutineScope)
