package com.zenvazo.grandpool.viewmodel.root

import com.zenvazo.grandpool.repository.GPConfigurationRepository
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GPRootViewModelController(
    configurationRepository: GPConfigurationRepository,
    private val navigationData: GPRootNavigationData,
    rootNavigationDelegate: GPRootNavigationDelegate,
) : VMDViewModelController<GPRootViewModel, GPRootNavigationDelegate>(),
    KoinComponent {

    /**
     * Lazy: Koin resolves it on first access, passing these parameters in this order.
     */
    override val viewModel: GPRootViewModel by inject {
        parametersOf(navigationData, rootNavigationDelegate, viewModelScope)
    }

    /**
     * The calling thread blocks until the cache is invalidated, before any viewModel access.
     */
    init {
        navigationDelegate = rootNavigationDelegate

        // Invalidate the cache of all our necessary configuration immediately
        runBlocking { configurationRepository.invalidateCache() }
    }
}
