package com.zenvazo.grandpool.viewmodel.draftmethod

import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
import com.zenvazo.grandpool.viewmodel.common.GPExpertViewModel
import com.zenvazo.grandpool.viewmodel.common.GPExpertViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftType
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodeldeclarative.vmdButtonWithText
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDLoadingViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class GPExpertDraftOptionViewModelImpl(
    i18N: I18N,
    viewData: GPDraftOptionViewData.GPExpertsDraftOptionViewData,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) :
    VMDViewModelImpl(coroutineScope),
    GPExpertDraftOptionViewModel {
    private companion object {
        /**
         * Sentinel meaning no expert is chosen yet; the buttons stay disabled while the value
         * equals it.
         */
        const val DEFAULT_SELECTED_EXPERT = -1
    }

    /**
     * Holds the index of the chosen expert; it is shared with every expert row so a selection in
     * one row is seen by all of them and by the buttons.
     */
    private val selectedExpert = MutableStateFlow(DEFAULT_SELECTED_EXPERT)

    /**
     * Title and button labels are shown in upper case, while the description keeps its translated
     * casing.
     */
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(
            i18N.get(viewData.title).uppercase(),
            coroutineScope
        )

    override val description: VMDTextViewModel =
        VMDComponents.Text.withContent(
            i18N.get(viewData.description),
            coroutineScope
        )

    // Kept as a field so it can be registered in the property mapping
    private val expertsDelegate = emit(emptyList<GPExpertViewModel>(), this, coroutineScope)

    override var experts: List<GPExpertViewModel> by expertsDelegate

    override val loading: VMDLoadingViewModel =
        VMDComponents.Loading.active(coroutineScope) {
            bindLoading(viewData, this)
        }

    override val buttons: List<VMDButtonViewModel<VMDTextContent>> =
        viewData.buttons.map {
            val text = i18N.get(it.text).uppercase()

            vmdButtonWithText(
                coroutineScope,
                text,
                ::navigateToExpertDraft
            ) {
                bindButtonEnabled(it)
            }
        }

    /**
     * The title translation key doubles as this option's identifier.
     */
    override val identifier: String = viewData.title.translationKey

    init {
        viewData.experts
            .mapValue { list ->
                list.map { expertViewData ->
                    GPExpertViewModelImpl(
                        expertViewData,
                        selectedExpert,
                        coroutineScope
                    )
                }
            }
            .filterValue()
            .also(::bindExperts)
    }

    private fun bindExperts(flow: Flow<List<GPExpertViewModel>>) =
        updateProperty(::experts, flow)

    /**
     * Reads the current selection at tap time, so the draft opens with whichever expert was chosen
     * last.
     */
    private fun navigateToExpertDraft() {
        rootNavigationController.navigateToDraft(
            GPDraftNavigationData(GPDraftType.Expert(selectedExpert.value))
        )
    }

    /**
     * Enables a button only once the selection differs from the sentinel, so navigation cannot
     * start with no expert chosen.
     */
    private fun bindButtonEnabled(button: VMDButtonViewModelImpl<*>) {
        button.bindEnabled(selectedExpert.map { selectedExpert ->
            selectedExpert != DEFAULT_SELECTED_EXPERT
        })
    }

    private fun bindLoading(
        data: GPDraftOptionViewData.GPExpertsDraftOptionViewData,
        loadingViewModel: VMDLoadingViewModelImpl
    ) {
        loadingViewModel.bindIsLoading(
            data.experts.map {
                // Loading is shown only while the experts source is pending; the false argument is
                // passed through unchanged.
                it.isPending(false)
            }
        )
    }

    /**
     * Adds the experts delegate to the inherited mapping so the experts list is published like the
     * other bound properties; the map is built on first access.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["experts"] = expertsDelegate
        }
    }
}
