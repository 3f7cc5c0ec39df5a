package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlinx.coroutines.CoroutineScope

/**
 * Selectable button that also carries an identifier; buttonType falls back to Default when not
 * given.
 */
class SportsIdentifiableButtonViewModel<C: VMDContent>(
    content: C,
    override val identifier: String,
    coroutineScope: CoroutineScope,
    val buttonType: ButtonType = ButtonType.Default
) : SportsSelectableButtonViewModelImpl<C>(
    content,
    coroutineScope),
    SportsIdentifiableContent
