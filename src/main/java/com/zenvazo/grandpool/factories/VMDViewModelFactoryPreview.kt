package com.zenvazo.grandpool.factories

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.preview.AnalyticsTrackerPreview
import com.zenvazo.grandpool.preview.GPColorResourceProviderPreview
import com.zenvazo.grandpool.preview.GPPushNotificationManagerPreview
import com.zenvazo.grandpool.preview.UseCaseFactoryPreview
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftType
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModelImpl
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModelImpl
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationControllerPreview
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationControllerPreview
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryHeaderViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryHeaderViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Preview wiring. Each view model gets preview trackers, navigation controllers and use cases, so
 * it can be shown without real services.
 */
class VMDViewModelFactoryPreview(private val i18N: I18N) : VMDViewModelFactory {
    /**
     * All view models made here share this one scope. With a supervisor job, one child coroutine
     * that fails does not cancel the others.
     */
    private val mainScope: CoroutineScope = CoroutineScopeProvider.provideMainWithSuperviserJob()
    /**
     * One instance is shared, so every view model that asks for a use case gets its use case from
     * the same preview factory.
     */
    private val useCaseFactory = UseCaseFactoryPreview()

    /**
     * The create-group action goes to a handler that does nothing, so tapping it in a preview has
     * no effect.
     */
    override fun createGPNoGroupsViewModel(): GPNoGroupsViewModel =
        GPNoGroupsViewModelImpl(
            i18N,
            AnalyticsTrackerPreview(),
            GPPoolHubNavigationControllerPreview(),
            "",
            { onCreateGroupClick() },
            mainScope,

            )

    /**
     * Selection, dismiss and more-click are wired to empty handlers. A fresh shared flow is made
     * on each call, so no two group lists share events.
     */
    override fun createGPGroupListViewModel(userGroupsViewData: GPUserGroupsViewData): GPGroupListViewModel =
        GPGroupListViewModelImpl(
            i18N,
            useCaseFactory.groupInvitationResponseUseCase,
            GPColorResourceProviderPreview(),
            AnalyticsTrackerPreview(),
            "",
            mainScope,
            userGroupsViewData,
            { onSelectionChanged(it.toInt()) },
            { onDismiss() },
            true,
            { onMoreClick() },
            MutableSharedFlow()
        )


    /**
     * Fixed title and button content let the section render without translations or data.
     */
    override fun createGPSectionViewModel(): GPSectionViewModel<*> =
        GPSectionViewModelImpl(
            mainScope,
            "Section Title",
            VMDViewModelImpl(mainScope),
            VMDComponents.Button.withTextImage(VMDTextImagePairContent("Créer un groupe", GPImageResource.CHEVRON), mainScope)

        )

    /**
     * Navigation goes to a preview controller, so a created group does not lead to another screen.
     */
    override fun createGPCreateGroupViewModel(): GPCreateGroupViewModel =
        GPCreateGroupViewModelImpl(
            i18N,
            useCaseFactory.createGroupUseCase,
            AnalyticsTrackerPreview(),
            GPPoolHubNavigationControllerPreview(),
            mainScope
        )

    /**
     * Empty on purpose, so the callbacks above can run safely in a preview.
     */
    private fun onCreateGroupClick() {}

    /**
     * The last argument is passed as null. This preview does not supply that dependency.
     */
    override fun createGPDraftProcessingViewModel(): GPDraftProcessingViewModel =
        GPDraftProcessingViewModelImpl(
            i18N,
            useCaseFactory.expertUseCase,
            mainScope,
            null,
        )

    override fun createGPDraftMethodViewModel(): GPDraftMethodViewModel =
        GPDraftMethodViewModelImpl(
            i18N,
            useCaseFactory.draftMethodUseCase,
            AnalyticsTrackerPreview(),
            GPRootNavigationControllerPreview(),
            mainScope
        )

    /**
     * Offers exactly one choice, the manual option with a single action button, built from
     * translation keys.
     */
    override fun createGPDraftOptionViewModel(): GPDraftOptionViewModel =
        GPDraftOptionViewModelImpl(
            i18N,
            GPDraftOptionViewData.GPDraftOptionManualViewData(
                GPKWordTranslation.DRAFT_METHOD_MANUAL_TITLE,
                GPKWordTranslation.DRAFT_METHOD_MANUAL_DESCRIPTION,
                listOf(
                    GPDraftOptionViewData.GPDraftOptionButtonViewData(
                        GPKWordTranslation.DRAFT_METHOD_MANUAL_ACTION,
                        GPDraftType.Simple(
                            GPDraftType.Simple.Type.MANUAL
                        )
                    )
                )
            ),
            GPRootNavigationControllerPreview(),
            mainScope,
        )


    /**
     * The name and the "1" are fixed literals for display only.
     */
    override fun createGPCategoryHeaderViewModel(): GPCategoryHeaderViewModel =
        GPCategoryHeaderViewModelImpl("Category Name", "1", mainScope)

    /**
     * Push and email preferences come from preview managers and use cases, so changing a toggle
     * touches no real settings.
     */
    override fun createGPManageNotificationPreferencesViewModel(): GPManageNotificationPreferencesViewModel =
        GPManageNotificationPreferencesViewModelImpl(
            i18N,
            AnalyticsTrackerPreview(),
            useCaseFactory.notificationItemUseCase,
            GPPushNotificationManagerPreview(),
            useCaseFactory.emailNotificationPreferenceUseCase,
            GPRootNavigationControllerPreview(),
            mainScope
        )


    /**
     * The index is accepted and ignored.
     */
    private fun onSelectionChanged(index: Int) {

    }

    private fun onDismiss() {}

    private fun onMoreClick() {}


}
