package com.evtara.media.sdk.declarativeviewmodel.debug

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common type for the editor of one override, either a toggle or a text field.
 */
interface OverridePropertyListItemValueViewModel : VMDViewModel
