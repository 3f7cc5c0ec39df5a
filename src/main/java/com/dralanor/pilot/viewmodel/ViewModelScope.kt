package com.dralanor.pilot.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/** The view model's scope, on the main thread, cancelled when the view model is cleared. */
public val ViewModel.viewModelScope: CoroutineScope
    get() = lifecycleViewModelScope
