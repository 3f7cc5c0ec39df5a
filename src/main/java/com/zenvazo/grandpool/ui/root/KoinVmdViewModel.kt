package com.zenvazo.grandpool.ui.root

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenvazo.grandpool.VMDViewModelWrapper
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier

/**
 * The view model of a navigation destination: the VMDViewModelWrapper that viewModelWrapper<T> registered, kept
 * by the back stack entry, so the screen's view model lives and dies with its entry.
 */
@Composable
inline fun <reified T : Any> koinVmdViewModel(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    noinline parametersProvider: () -> ParametersHolder
): T = koinViewModel<VMDViewModelWrapper<*>>(
    qualifier = TypeQualifier(T::class),
    viewModelStoreOwner = backStackEntry,
    parameters = parametersProvider
).wrapped as T
