package com.evtara.media.sdk.viewmodel.notifications

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCase
import com.evtara.media.sdk.usecase.notifications.SportEventsNotificationsUseCase
import com.evtara.media.sdk.usecase.notifications.SportItemTabViewData
import com.evtara.media.sdk.viewmodel.components.pilot.PilotIdentifiableItemWrapper
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContent
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotSwitchFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.TextRemoteImageContent
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.PilotSwitch
import com.dralanor.pilot.viewmodel.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class SportEventNotificationSettingsViewModelImpl(
    sportEventsNotificationsUseCase: SportEventsNotificationsUseCase,
    topAppBarContentFactory: TopAppBarContentFactory,
    configurationUseCase: ConfigurationUseCase,
    notificationSettingUseCase: LocalNotificationSettingUseCase,
    pilotButtonFactory: PilotButtonFactory,
    pilotSwitchFactory: PilotSwitchFactory,
) : SportEventNotificationSettingsViewModel() {

    /**
     * Starting value selects the "my notifications" list. It must match the literal checked in
     * selectedTabItems, or no tab would take that branch.
     */
    private val selectedTabId: MutableStateFlow<String> = MutableStateFlow("MY_NOTIFICATIONS_TAB_ID")

    private val appBarContent = topAppBarContentFactory.modalTextContent(
        translationKey = KWordTranslation.SPORT_EVENTS_NOTIFICATIONS_TITLE,
        goBackAction = ::dismissNavigation,
    )

    /**
     * The use case is given selectedTabId so each league's selected flow can follow the current
     * tab. Eagerly started so the buttons exist before the UI subscribes.
     */
    private val leagueFilterButtons = sportEventsNotificationsUseCase.getLeagues(selectedTabId, this).map {
        it.map { data ->
            pilotButtonFactory.createPilotButton(
                buttonContent = TextRemoteImageContent(
                    text = data.leagueTab.title,
                    image = data.logo,
                    isSelected = data.selected.stateIn(viewModelScope, SharingStarted.Eagerly, false),
                ),
                viewModelScope = viewModelScope,
            ) {
                // Changing the tab id re-drives selectedTabItems. flatMapLatest cancels the
                // previous tab's item flow.
                selectedTabId.value = data.leagueTab.datacrunchId
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Starts empty, so the first "my notifications" query receives an empty list.
     */
    private val viewDataList = MutableStateFlow<List<SportItemTabViewData>>(emptyList())
    /**
     * Any id other than the sentinel is treated as a league datacrunchId.
     */
    private val selectedTabItems: Flow<List<SportItemTabViewData>> = selectedTabId.flatMapLatest { tabId ->
        if (tabId == "MY_NOTIFICATIONS_TAB_ID") {
            // Queried once per tab selection with the last stored items.
            // The latest emitted items are stored so the next query starts from them.
            sportEventsNotificationsUseCase.getMyNotificationsItemList(viewDataList.value, this@SportEventNotificationSettingsViewModelImpl)
                .onEach { viewDataList.value = it }
        } else {
            // Inside this branch the id is already a league, so the inner flow receives the same
            // id the outer one switched on.
            selectedTabId.flatMapLatest {
                sportEventsNotificationsUseCase.getLeagueItemList(it, this@SportEventNotificationSettingsViewModelImpl)
            }
        }
    }

    /**
     * Starts as an empty list until the first tab's items arrive. Switches are rebuilt whenever
     * the items are re-emitted.
     */
    private val notificationSwitches = selectedTabItems.map { items ->
        items.map { item ->
            val pilotRemoteImage = PilotRemoteImage(
                url = item.logoUrl ?: "",
                placeholderImageResource = ZenvaZoImageResources.BRAND_FALLBACK_SMALL_THUMBNAIL,
            )

            pilotSwitchFactory.createIdentifiablePilotSwitch(
                label = TextRemoteImageContent(
                    text = item.teamName,
                    image = pilotRemoteImage,
                ),
                identifier = item.id,
                viewModelScope = viewModelScope,
                isSelected = item.selected,
                onCheckedChange = {
                    viewModelScope.launch {
                        // The team is resolved when the switch is tapped, not when the list is
                        // built. An unknown identifier makes the tap do nothing.
                        val team = configurationUseCase.getTeamOrLeague(item.sportIdentifier)
                        if (team != null) {
                            // Only the stored setting is toggled here; the switch's checked state
                            // starts from item.selected.
                            notificationSettingUseCase.toggleSetting(team, null)
                        }
                    }
                },
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private fun dismissNavigation() {
        // Does nothing if no navigation delegate is attached.
        navigationDelegate?.dismiss()
    }

    override val leagueFilterButtonList: StateFlow<List<PilotButton<TextRemoteImageContent>>>
        get() = leagueFilterButtons
    override val notificationSwitchList: StateFlow<List<PilotIdentifiableItemWrapper<PilotSwitch<TextRemoteImageContent>>>>
        get() = notificationSwitches
    override val topAppBarContent: TopAppBarContent
        get() = appBarContent
}
