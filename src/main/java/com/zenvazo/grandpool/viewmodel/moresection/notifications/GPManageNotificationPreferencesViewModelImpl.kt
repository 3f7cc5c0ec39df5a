package com.zenvazo.grandpool.viewmodel.moresection.notifications

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPEmailNotificationPreferenceUseCase
import com.zenvazo.grandpool.usecase.GPNotificationItemUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPNotificationItemViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class GPManageNotificationPreferencesViewModelImpl(
    private val i18N: I18N,
    private val analyticsTracker: GPAnalyticsTracker,
    notificationItemUseCase: GPNotificationItemUseCase,
    private val pushNotificationManager: GPPushNotificationManager,
    private val emailNotificationPreferenceUseCase: GPEmailNotificationPreferenceUseCase,
    private val navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope,
) : VMDLifecycleViewModelImpl(coroutineScope), GPManageNotificationPreferencesViewModel {

    override val navBar = GPComponents.Navbar.withTitle(
        title = i18N.get(GPKWordTranslation.NOTIFICATION_PREFERENCES_SECTION_TITLE),
        coroutineScope = coroutineScope,
        backIcon = GPImageResource.BACK_CHEVRON,
        backButtonHidden = false,
        backActionBlock = navigationController::pop,
    )

    /**
     * Has no replay, so a snackbar emitted while nothing collects is dropped rather than shown
     * later.
     */
    private val snackBarSource = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar = snackBarSource.wrap()

    /**
     * Items are rebuilt on every new value, so each emission creates fresh toggle view models with
     * new callbacks.
     */
    private val itemsFlow = notificationItemUseCase.getViewData(refreshCache = false).mapValue {
        it.mapIndexed { index, itemViewData ->
            GPNotificationToggleViewModelImpl(
                identifier = "notification-item-$index",
                valueChange = { isOn ->
                    coroutineScope.launch(GPDispatchers.Default) {
                        // Email and push items go to different backends; the when covers both item
                        // kinds.
                        when (itemViewData) {
                            is GPNotificationItemViewData.Email -> updateEmailPreference(itemViewData.poolerId, isOn)
                            is GPNotificationItemViewData.Push -> togglePushTopic(itemViewData.alertTopic, isOn)
                        }
                    }
                },
                content = GPNotificationToggleContent(
                    title = itemViewData.title,
                    description = itemViewData.description,
                ),
                coroutineScope = coroutineScope,
            ).apply {
                // Sets the initial state directly rather than through onValueChange, so no update
                // request is sent while building.
                isOn = itemViewData.isOn
            }
        }
    }.filterValue()

    /**
     * The list holds the implementation type, which is cast to the interface type the list is
     * declared with.
     */
    @Suppress("UNCHECKED_CAST")
    override val toggles: VMDListViewModel<GPNotificationToggleViewModel<GPNotificationToggleContent>> =
        VMDComponents.List.empty<GPNotificationToggleViewModel<GPNotificationToggleContent>>(coroutineScope).apply {
            bindElements(itemsFlow as Flow<List<GPNotificationToggleViewModel<GPNotificationToggleContent>>>)
        }

    /**
     * Only an error result is reported to the user; on success nothing is shown and the toggle
     * keeps its new state.
     */
    private suspend fun updateEmailPreference(poolerId: Int, isEnabled: Boolean) {
        val result = emailNotificationPreferenceUseCase.updateEmailNotificationPreference(poolerId, isEnabled)
        if (result is DataState.Error) {
            snackBarSource.emit(VMDSnackbarViewData(message = i18N.get(GPKWordTranslation.NOTIFICATION_PREFERENCES_EMAIL_UPDATE_ERROR)))
        }
    }

    /**
     * No result is checked here, so push failures produce no snackbar.
     */
    private fun togglePushTopic(alertTopic: String, isEnabled: Boolean) {
        pushNotificationManager.setPushTopicEnabled(alertTopic, isEnabled)
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // Runs after super so the base lifecycle handling happens before the screen view is
        // tracked.
        analyticsTracker.onScreenViewed("notifications settings", "gestion des notifications")
    }
}
