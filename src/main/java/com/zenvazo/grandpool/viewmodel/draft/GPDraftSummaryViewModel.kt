package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow

interface GPDraftSummaryViewModel: VMDLifecycleViewModel {
    companion object {
        /**
         * Navigation id under which this screen is registered.
         */
        const val NAVIGATION_ID_DRAFT_SUMMARY = "draftSummary"
        /**
         * Key under which a result carrying a draft index is passed back.
         */
        const val RESULT_KEY_DRAFT_INDEX = "index"
    }

    val navBar: GPNavBarViewModel
    val snackBar: VMDFlow<VMDSnackbarViewData>

    val title: VMDTextViewModel

    /**
     * One row per category in the draft, each with its selected performer.
     */
    val table: VMDListViewModel<GPDraftSelectedPerformerItemViewModel>

    val submitButton: VMDButtonViewModel<VMDContent>
}
