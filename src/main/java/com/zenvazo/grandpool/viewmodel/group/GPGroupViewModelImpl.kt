package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPDeleteGroupUseCase
import com.zenvazo.grandpool.usecase.GPGroupDataUseCase
import com.zenvazo.grandpool.usecase.GPGroupInvitationsUseCase
import com.zenvazo.grandpool.usecase.GPGroupPoolersUseCase
import com.zenvazo.grandpool.usecase.GPInviteToJoinGroupUseCase
import com.zenvazo.grandpool.usecase.GPLeaveGroupUseCase
import com.zenvazo.grandpool.usecase.GPPoolersSearchUseCase
import com.zenvazo.grandpool.usecase.GPRemovePoolerFromGroupUseCase
import com.zenvazo.grandpool.usecase.GPRequestToJoinGroupUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.utils.reverse
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModelImpl
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButton
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogPoolerData
import com.zenvazo.grandpool.viewmodel.dialog.actionId
import com.zenvazo.grandpool.viewmodel.dialog.poolerId
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolersTableConfiguration
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRouteName
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearch
import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.foundation.strings.normalize
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GPGroupViewModelImpl(
    internal val i18N: I18N,
    private val groupDataUseCase: GPGroupDataUseCase,
    private val requestToJoinGroupUseCase: GPRequestToJoinGroupUseCase,
    private val leaveGroupUseCase: GPLeaveGroupUseCase,
    private val deleteGroupUseCase: GPDeleteGroupUseCase,
    private val groupPoolersUseCase: GPGroupPoolersUseCase,
    private val inviteToJoinGroupUseCase: GPInviteToJoinGroupUseCase,
    private val groupInvitationsUseCase: GPGroupInvitationsUseCase,
    private val removePoolerFromGroupUseCase: GPRemovePoolerFromGroupUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val groupId: Int,
    private val poolHubNavigationController: GPPoolHubNavigationController,
    coroutineScope: CoroutineScope,
) : VMDLifecycleViewModelImpl(coroutineScope),
    GPGroupViewModel,
    VMDNavigationResultHandler,
    KoinComponent {
    companion object
    private val searchActive = MutableStateFlow(false)
    private val isPending = MutableStateFlow(false)
    private val showActions = MutableStateFlow(false)
    internal val snackBarEvents = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar: VMDFlow<VMDSnackbarViewData> = snackBarEvents.wrap()

    private val groupDataFlow = RetryableDataFlow(coroutineScope) { fetchGroupData() }
    private val poolersDataFlow = RetryableDataFlow(coroutineScope) { fetchPoolers() }
    private val invitationsDataFlow = RetryableDataFlow(coroutineScope) { fetchPoolerInvitations() }
    /**
     * Loading is keyed on this combined state. The predicate treats the pair as having data once
     * either the group or its poolers has a value, so one missing side does not hold the screen in
     * a pending state.
     */
    private val combinedData =
        combineData(groupDataFlow, poolersDataFlow) { group, poolers -> group != null || poolers != null }
    private val periodFlow = SpecialCurrentPeriodFlow(groupDataFlow.filterValue())

    /**
     * Every emission of the poolers list or of showActions builds a fresh set of item view models
     * from Koin. Toggling showActions therefore recreates all rows with the new flag rather than
     * updating them in place.
     */
    private val poolerItems =
        poolersDataFlow
            .filterValue()
            .combine(showActions) { poolers, showAct ->
                poolers.map { poolerData ->
                    get<GPGroupPoolerItemViewModel> {
                        parametersOf(
                            poolerData,
                            poolHubNavigationController,
                            showAct,
                            this@GPGroupViewModelImpl,
                            coroutineScope,
                        )
                    }
                }
            }.flowOn(GPDispatchers.Default)
            .stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                emptyList(),
            )

    /**
     * isAdmin starts as true, so admin-only sections are not hidden before the group data arrives.
     * A null group value maps to false.
     */
    private val isAdmin =
        groupDataFlow
            .filterValue()
            .map { groupData ->
                (groupData?.status as? GPGroupStatus.Member)?.isAdministrator == true
            }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), true)
    private val deleteInProgress = MutableStateFlow(false)

    /**
     * The header receives deleteInProgress, which lets it react while a delete request is running.
     */
    override val header: GPGroupHeaderViewModel by inject {
        headerParameters()
    }
    private val remoteSearch by inject<GPRemoteSearchViewModel> { remoteSearchParameters() }
    /**
     * Each emission of the group's current period or of showActions creates a new header; while
     * removing poolers it holds the name column only.
     */
    private val searchHeader =
        periodFlow.combine(showActions) { period, showAct ->
            GPGroupPoolersTableConfiguration.buildColumns(coroutineScope, i18N, period, showAct)
        }
    private val localSearch by inject<GPLocalSearchViewModel> {
        localSearchParameters()
    }

    // Starts on the remote (invite) search; switched by isPending in init
    private val searchProperty: VMDFlowProperty<GPSearchViewModel> = emit(remoteSearch, this, coroutineScope)
    override var search: GPSearchViewModel by searchProperty
        private set

    /**
     * The search entry replaces the default property mapping so that observers of "search" follow
     * searchProperty as it switches between the local and remote view models.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        val mapping = super.propertyMapping.toMutableMap()
        mapping["search"] = searchProperty
        mapping
    }

    override val adminControlsSection: GPSectionViewModel<GPGroupAdminViewModel> =
        GPComponents.Section.groupAdminControls(
            coroutineScope = coroutineScope,
            title = i18N[GPKWordTranslation.GROUP_SECTION_ADMIN],
        ) {
            // The admin controls are hidden for non-admins. resetSearchState is passed so those
            // controls can open the invite search.
            bindHidden(isAdmin.reverse())
            content =
                get<GPGroupAdminControlsViewModel> {
                    parametersOf(::resetSearchState, showActions, coroutineScope)
                }
        }

    override val adminInvitationsSection: GPSectionViewModel<VMDListViewModel<GPGroupListInvitationViewModel>> =
        GPComponents.Section.groupInvitationSection(
            coroutineScope = coroutineScope,
            title = i18N[GPKWordTranslation.GROUP_INVITATION_SECTION_TITLE],
            list =
                VMDComponents.List.empty(coroutineScope) {
                    // Each list emission builds new invitation view models, whose request type and
                    // group name are hidden on this page.
                    bindElements(
                        invitationsDataFlow
                            .filterValue()
                            .map { invitations ->
                                invitations.invitationViewData.map { invitation ->
                                    get<GPGroupListInvitationViewModel> {
                                        parametersOf(
                                            invitation,
                                            "page de groupe",
                                            ::retryFailedData,
                                            coroutineScope,
                                            snackBarEvents,
                                        )
                                    }
                                }
                            }.onEach {
                                HideInvitationsLambda()(it)
                            },
                    )
                },
        ) {
            // This section is hidden while the user is not an admin, or once loaded invitations
            // are null or empty. Pending and error states alone do not hide it.
            bindHidden(
                invitationsDataFlow
                    .map { invitations ->
                        invitations is DataState.Data && invitations.value.invitationViewData.isEmpty()
                    }.combine(isAdmin) { noData, isAdmin ->
                        noData || !isAdmin
                    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), true),
            )
        }

    /**
     * The column configs read showActions.value only once, at construction, so later changes to
     * showActions do not rebuild the columns.
     */
    override val poolersSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPGroupPoolerItemViewModel>>> =
        GPComponents.Section.groupPoolers(
            coroutineScope = coroutineScope,
            title = i18N[GPKWordTranslation.GROUP_SECTION_POOLERS],
            header =
                GPGroupPoolersTableConfiguration.buildColumns(
                    coroutineScope,
                    i18N,
                    0,
                    showActions.value,
                ),
            content = VMDComponents.List.empty(coroutineScope) { bindElements(poolerItems) },
        ) {
            bindHidden(poolerItems.map { it.isEmpty() })
            (content as GPTableListViewModelImpl<VMDListViewModel<GPGroupPoolerItemViewModel>>).bindHeader(searchHeader)
            rightButton =
                VMDComponents.Button.withImage(
                    GPImageResource.SEARCH_GROUP_ICON,
                    coroutineScope,
                ) { configureSearchButton(this) }
        }

    /**
     * The private indicator is disabled and acts only as a label. It stays hidden unless loaded
     * group data says the group is private.
     */
    private val privateIndicator =
        VMDComponents.Button.withTextImage(
            VMDTextImagePairContent(i18N[GPKWordTranslation.GROUP_PRIVATE], GPImageResource.LOCK_ICON),
            coroutineScope,
        ) { configurePrivateButton(this) } as VMDButtonViewModel<VMDContent>

    /**
     * The title is empty while the group is pending, in error, or has no value.
     */
    private val navBarTitle =
        groupDataFlow
            .map { state -> if (state is DataState.Data) state.value?.name else null }
            .map { it.orEmpty() }

    override val navBar: GPNavBarViewModel =
        GPComponents.Navbar.withTitle(
            titleFlow = navBarTitle,
            coroutineScope = coroutineScope,
            backButtonHidden = false,
            backActionBlock = poolHubNavigationController::pop,
            rightButtons = listOf(privateIndicator),
        )

    override val loading: VMDLoadingViewModel =
        VMDComponents.Loading.active(coroutineScope) {
            bindIsLoading(combinedData.map { it is DataState.Pending })
        }

    override val error: GPErrorViewModel by inject {
        deleteInProgressParameters()
    }

    override val topAd: GPAdViewModel =
        get<GPAdViewModelFactory>()
            .createFixedAdViewModel(GPAdScreenName.GROUP_DETAILS, GPAdPlacement.TOP, coroutineScope)

    /**
     * isPending picks which search is shown: true selects the local search over the group's
     * poolers, false the remote invite search. resetSearchState and activateSearch both set
     * searchActive to true and differ only in this flag.
     */
    init {
        updateProperty(
            this::search,
            isPending.map<Boolean, GPSearchViewModel> { isLocal ->
                if (isLocal) localSearch else remoteSearch
            },
        )
    }

    /**
     * This reloads all three data sources unconditionally. It runs after join, leave and
     * remove-pooler succeed so membership and lists are refetched.
     */
    internal fun retryFailedData() {
        groupDataFlow.retry()
        poolersDataFlow.retry()
        invitationsDataFlow.retry()
    }

    /**
     * The error view's retry action passes through here, so only sources that are currently
     * failing are reloaded.
     */
    private fun retryIfError() {
        groupDataFlow.retryIfError()
        poolersDataFlow.retryIfError()
        invitationsDataFlow.retryIfError()
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        analyticsTracker.onScreenViewed("group page", "page de groupe")
    }

    /**
     * A dialog result is handled only when both its navigation id and its action id match the
     * strings used by the show*Dialog methods below. Cancel actions and unknown ids fall through
     * and do nothing.
     */
    override fun onResult(result: VMDNavigationResult) {
        if (result.navigationId == "leaveGroupDialogId" &&
            result.actionId == "leaveGroupDialogActionIdContinue"
        ) {
            coroutineScope.launch {
                when (val response = leaveGroupUseCase.leaveGroup(groupId)) {
                    is DataState.Data -> retryFailedData()
                    is DataState.Pending -> {}
                    is DataState.Error -> {
                        snackBarEvents.emit(
                            VMDSnackbarViewData(
                                i18N[GPKWordTranslation.LEAVE_GROUP_ERROR],
                                VMDSnackbarDuration.LONG,
                            ),
                        )
                    }
                }
            }
        } else if (result.navigationId == "deleteGroupDialogId" &&
            result.actionId == "deleteGroupDialogActionIdContinue"
        ) {
            coroutineScope.launch {
                // deleteInProgress is raised before the request and lowered only on error. On
                // success the screen pops to ROOT with "navigationIdDidDeleteGroup", so the flag
                // is never reset there.
                deleteInProgress.value = true
                when (val response = deleteGroupUseCase.deleteGroup(groupId)) {
                    is DataState.Data -> {
                        poolHubNavigationController.pop(
                            VMDNavigationResult("navigationIdDidDeleteGroup"),
                            VMDNavigationOptions(GPPoolHubNavigationRouteName.ROOT),
                        )
                    }
                    is DataState.Pending -> {}
                    is DataState.Error -> {
                        deleteInProgress.value = false
                        snackBarEvents.emit(
                            VMDSnackbarViewData(
                                i18N[GPKWordTranslation.DELETE_GROUP_ERROR],
                                VMDSnackbarDuration.LONG,
                            ),
                        )
                    }
                }
            }
        } else if (result.navigationId == "removePoolerDialogId" &&
            result.actionId == "removePoolerDialogActionIdContinue"
        ) {
            // A missing or non-numeric pooler id skips the request silently, with no snackbar
            // shown.
            val id = result.poolerId?.toIntOrNull()
            if (id != null) {
                coroutineScope.launch {
                    when (val response = removePoolerFromGroupUseCase.removePoolerFromGroup(id, groupId)) {
                        is DataState.Data -> retryFailedData()
                        is DataState.Pending -> {}
                        is DataState.Error -> {
                            snackBarEvents.emit(
                                VMDSnackbarViewData(
                                    i18N[GPKWordTranslation.GROUP_REMOVE_POOLER_ERROR],
                                    VMDSnackbarDuration.LONG,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun joinGroup() {
        coroutineScope.launch {
            when (val response = requestToJoinGroupUseCase.requestToJoinGroup(groupId)) {
                is DataState.Data -> retryFailedData()
                is DataState.Pending -> {}
                is DataState.Error -> {
                    snackBarEvents.emit(
                        VMDSnackbarViewData(
                            i18N[GPKWordTranslation.JOIN_GROUP_ERROR],
                            VMDSnackbarDuration.LONG,
                        ),
                    )
                }
            }
        }
    }

    override fun showDeleteGroupDialog() {
        poolHubNavigationController.navigateToDialog(
            GPDialogData(
                id = "deleteGroupDialogId",
                title = i18N[GPKWordTranslation.GROUP_DELETE_DIALOG_TITLE],
                message = i18N[GPKWordTranslation.GROUP_DELETE_DIALOG_MESSAGE],
                buttons =
                    listOf(
                        GPDialogButton(
                            actionId = "deleteGroupDialogActionIdCancel",
                            content =
                                GPDialogButtonContent(
                                    id = GPKWordTranslation.GROUP_DELETE_DIALOG_CANCEL_BUTTON.translationKey,
                                    text = i18N[GPKWordTranslation.GROUP_DELETE_DIALOG_CANCEL_BUTTON].uppercase(),
                                    style = GPDialogButtonStyle.BORDER,
                                ),
                        ),
                        GPDialogButton(
                            actionId = "deleteGroupDialogActionIdContinue",
                            content =
                                GPDialogButtonContent(
                                    id = GPKWordTranslation.GROUP_DELETE_DIALOG_DELETE_BUTTON.translationKey,
                                    text = i18N[GPKWordTranslation.GROUP_DELETE_DIALOG_DELETE_BUTTON].uppercase(),
                                ),
                        ),
                    ),
            ),
        )
    }

    override fun showLeaveGroupDialog() {
        poolHubNavigationController.navigateToDialog(
            GPDialogData(
                id = "leaveGroupDialogId",
                title = i18N[GPKWordTranslation.GROUP_LEAVE_DIALOG_TITLE],
                buttons =
                    listOf(
                        GPDialogButton(
                            actionId = "leaveGroupDialogActionIdCancel",
                            content =
                                GPDialogButtonContent(
                                    id = GPKWordTranslation.GROUP_LEAVE_DIALOG_CANCEL_BUTTON.translationKey,
                                    text = i18N[GPKWordTranslation.GROUP_LEAVE_DIALOG_CANCEL_BUTTON].uppercase(),
                                    style = GPDialogButtonStyle.BORDER,
                                ),
                        ),
                        GPDialogButton(
                            actionId = "leaveGroupDialogActionIdContinue",
                            content =
                                GPDialogButtonContent(
                                    id = GPKWordTranslation.GROUP_LEAVE_DIALOG_LEAVE_BUTTON.translationKey,
                                    text = i18N[GPKWordTranslation.GROUP_LEAVE_DIALOG_LEAVE_BUTTON].uppercase(),
                                ),
                        ),
                    ),
            ),
        )
    }

    override fun showRemovePoolerDialog(poolerData: GPDialogPoolerData) {
        poolHubNavigationController.navigateToDialog(
            GPDialogData(
                id = "removePoolerDialogId",
                title = i18N[GPKWordTranslation.GROUP_REMOVE_POOLER_DIALOG_TITLE],
                message = i18N[GPKWordTranslation.GROUP_REMOVE_POOLER_DIALOG_MESSAGE],
                buttons =
                    listOf(
                        GPDialogButton(
                            actionId = "removePoolerDialogActionIdCancel",
                            content =
                                GPDialogButtonContent(
                                    id = GPKWordTranslation.GROUP_REMOVE_POOLER_DIALOG_CANCEL_BUTTON.translationKey,
                                    text = i18N[GPKWordTranslation.GROUP_REMOVE_POOLER_DIALOG_CANCEL_BUTTON].uppercase(),
                                    style = GPDialogButtonStyle.BORDER,
                                ),
                        ),
                        GPDialogButton(
                            actionId = "removePoolerDialogActionIdContinue",
                            content =
                                GPDialogButtonContent(
                                    id = GPKWordTranslation.GROUP_REMOVE_POOLER_DIALOG_CONTINUE_BUTTON.translationKey,
                                    text = i18N[GPKWordTranslation.GROUP_REMOVE_POOLER_DIALOG_CONTINUE_BUTTON].uppercase(),
                                ),
                        ),
                    ),
                poolerData = poolerData,
            ),
        )
    }

    private fun configurePrivateButton(button: VMDButtonViewModelImpl<*>) {
        button.isEnabled = false
        button.bindHidden(
            groupDataFlow.map { state ->
                !(state is DataState.Data && state.value?.status?.isPrivate == true)
            },
        )
    }

    private fun configureSearchButton(button: VMDButtonViewModelImpl<*>) {
        button.setAction { activateSearch() }
    }

    private fun getPoolerRequestAction(
        poolerId: Int,
        actionState: MutableStateFlow<GPPoolerSearchResultItemViewModel.ActionState>,
    ) {
        // The analytics event is sent before the invite request runs, so it is tracked even when
        // the request fails.
        analyticsTracker.onInviteParticipant(
            i18N.get(GPKWordTranslation.SEARCH_POOLERS_INVITE_BUTTON),
            "group page",
        )
        // The row's action state follows the result. Success refetches invitations and marks the
        // row INVITED, a pending result marks it PENDING, and an error shows a snackbar and resets
        // the row to NONE so the invite can be retried.
        coroutineScope.launch {
            when (val state = inviteToJoinGroupUseCase.invite(poolerId, groupId)) {
                is DataState.Data -> {
                    invitationsDataFlow.retry()
                    actionState.emit(GPPoolerSearchResultItemViewModel.ActionState.INVITED)
                }
                is DataState.Pending -> {
                    actionState.emit(GPPoolerSearchResultItemViewModel.ActionState.PENDING)
                }
                is DataState.Error -> {
                    snackBarEvents.emit(
                        VMDSnackbarViewData(
                            i18N[GPKWordTranslation.GROUP_INVITE_POOLER_ERROR],
                            VMDSnackbarDuration.LONG,
                        ),
                    )
                    actionState.emit(GPPoolerSearchResultItemViewModel.ActionState.NONE)
                }
            }
        }
    }

    /**
     * The remote search leaves out the group's current poolers (none while they are not loaded).
     * Its results are built by searchContentBuilder.
     */
    private fun remoteSearchParameters(): ParametersHolder {
        return parametersOf(
            get<GPPoolersSearchUseCase>(),
            RemoteSearchIdsFlow(poolersDataFlow),
            flowOf(GPEmptySearch.Generic.noResult()),
            flowOf(GPEmptySearch.Pooler.inviteDefault()),
            searchActive,
            "user",
            coroutineScope,
            ::searchContentBuilder,
            true,
        )
    }

    private fun deleteInProgressParameters(): ParametersHolder {
        return parametersOf(combinedData, ::retryIfError, coroutineScope)
    }

    private fun headerParameters(): ParametersHolder {
        return parametersOf(
            groupDataFlow,
            this,
            deleteInProgress,
            coroutineScope,
        )
    }

    private fun localSearchParameters(): ParametersHolder {
        return parametersOf(
            flowOf(GPEmptySearch.Generic.noResult()),
            flowOf(GPEmptySearch.Pooler.groupDefault()),
            poolerItems,
            ::matchesSearch,
            searchHeader,
            searchActive,
            "user",
            coroutineScope,
            false,
        )
    }

    /**
     * The second argument is passed as true on every fetch, both on first load and on retry.
     */
    private fun fetchGroupData() = groupDataUseCase.getGroupData(groupId, true)

    private fun fetchPoolers() = groupPoolersUseCase.getGroupPoolersData(groupId)

    private fun fetchPoolerInvitations() = groupInvitationsUseCase.getPoolerInvitations(groupId)

    // Opens the remote search used to invite poolers
    internal fun resetSearchState() {
        isPending.value = false
        searchActive.value = true
    }

    /**
     * Both sides are normalized before the case-insensitive contains check. An empty input matches
     * every pooler.
     */
    private fun matchesSearch(
        input: String,
        item: GPGroupPoolerItemViewModel,
    ): Boolean {
        return item.name.text.normalize().contains(input.normalize(), ignoreCase = true)
    }

    private fun searchContentBuilder(viewData: GPSearchResult): VMDIdentifiableContent {
        return get<GPPoolerSearchResultItemViewModel> { searchItemParameters(viewData) }
    }

    /**
     * A result counts as already invited when a loaded invitation's pooler user equals the
     * result's username. This is false while invitations are pending or failed.
     */
    private fun searchItemParameters(result: GPSearchResult): ParametersHolder {
        return parametersOf(
            result,
            ::getPoolerRequestAction,
            invitationsDataFlow.map { state ->
                state is DataState.Data &&
                    state.value.invitationPoolerIds.contains(result.id)
            },
            coroutineScope,
        )
    }

    // Opens the local search among the group's poolers
    private fun activateSearch() {
        isPending.value = true
        searchActive.value = true
    }
}
