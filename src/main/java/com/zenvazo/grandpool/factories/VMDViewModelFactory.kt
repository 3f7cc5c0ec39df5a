package com.zenvazo.grandpool.factories

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryHeaderViewModel

/**
 * Builds every view model the screens need, so the same screens can run against real wiring or
 * against the preview implementation below.
 */
interface VMDViewModelFactory {
    fun createGPNoGroupsViewModel(): GPNoGroupsViewModel
    /**
     * The group list is built from groups data the caller already has, so this factory does not
     * load it.
     */
    fun createGPGroupListViewModel(userGroupsViewData: GPUserGroupsViewData): GPGroupListViewModel
    fun createGPSectionViewModel(): GPSectionViewModel<*>
    fun createGPCreateGroupViewModel(): GPCreateGroupViewModel
    fun createGPDraftProcessingViewModel(): GPDraftProcessingViewModel
    fun createGPDraftMethodViewModel(): GPDraftMethodViewModel
    fun createGPDraftOptionViewModel(): GPDraftOptionViewModel
    fun createGPCategoryHeaderViewModel(): GPCategoryHeaderViewModel
    fun createGPManageNotificationPreferencesViewModel(): GPManageNotificationPreferencesViewModel
}
