package com.zenvazo.grandpool.viewmodel.configuration

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler

/**
 * Combines the appear and disappear hooks with handling of navigation results.
 */
interface GPConfigurationEnforcerViewModel : VMDLifecycleViewModel, VMDNavigationResultHandler
