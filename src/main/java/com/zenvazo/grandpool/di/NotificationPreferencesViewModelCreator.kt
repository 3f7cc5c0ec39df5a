package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GPManageNotificationPreferencesViewModel from the Koin scope captured at definition time,
 * given the view model's own coroutine scope.
 */
internal class NotificationPreferencesViewModelCreator(
    private val scope: Scope,
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?
) : Function1<CoroutineScope, GPManageNotificationPreferencesViewModel> {
    override operator fun invoke(viewModelScope: CoroutineScope): GPManageNotificationPreferencesViewModel {
        // The provider closes over viewModelScope, so parameters are built per view model rather
        // than shared between instances.
        val parametersProvider = NotificationPreferencesParametersProvider(
            function = function,
            holder = holder,
            scope = viewModelScope
        )
        // No qualifier is passed, so only the unqualified GPManageNotificationPreferencesViewModel
        // definition is resolved.
        return scope.get(
            GPManageNotificationPreferencesViewModel::class,
            null,
            parametersProvider
        )
    }
}
