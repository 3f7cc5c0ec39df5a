package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Gives any view model a string identifier so it can be a list item.
 */
class IdentifiableViewModelWrapper<T : VMDViewModel>(
    override val identifier: String,
    val viewModel: T
) : VMDIdentifiableContent
