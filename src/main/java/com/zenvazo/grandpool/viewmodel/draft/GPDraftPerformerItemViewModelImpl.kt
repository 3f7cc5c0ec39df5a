package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.components.GPSelectableButtonViewModelImpl
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPDraftUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPDraftPerformerViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Builds a draft row from a single snapshot of view data. The labels and the selection state are
 * fixed when the row is built, so new data means building a new row.
 */
class GPDraftPerformerItemViewModelImpl(
    private val gpDraftUseCase: GPDraftUseCase,
    viewData: GPDraftPerformerViewData,
    coroutineScope: CoroutineScope,
    editButtonEnabled: Boolean = false,
    editAction: () -> Unit = {}
) : VMDViewModelImpl(coroutineScope), GPDraftPerformerItemViewModel, KoinComponent {

    private val selected = viewData.selected

    override val radioButton: GPSelectableButtonViewModel<VMDImageContent> = GPSelectableButtonViewModelImpl(VMDImageContent(GPImageResource.CHECK_MARK), coroutineScope).apply {
        bindSelected(selected)
        // The action receives the current selected state. Tapping a row that is already selected
        // sends null to clear the category's pick; otherwise it sends this performer's id.
        setAction(selected) {
            // setPerformer runs in the row's scope, so the calling thread is not held.
            coroutineScope.launch {
                gpDraftUseCase.setPerformer(viewData.categoryId, if (it) null else viewData.id)
            }
        }
        // When editing is enabled the radio button is hidden, so the edit button is the only
        // control shown.
        isHidden = editButtonEnabled
    }
    override val editButton: VMDButtonViewModel<VMDImageContent> = if (editButtonEnabled)
        VMDComponents.Button.withImage(GPImageResource.EDIT_ICON, coroutineScope) {
            setAction {
                editAction()
            }
        } else GPComponents.Button.hidden(coroutineScope)
    // The headshot comes from Koin. The parameter order (scope, image, additional image, type)
    // must match the order its definition reads them in.
    override val performerHeadshot: GPPerformerHeadshotViewModel = get {
        parametersOf(coroutineScope, viewData.imageUrl, viewData.additionalImageUrl, if (viewData.injured) GPPerformerHeadshotType.INJURED else GPPerformerHeadshotType.NORMAL )
    }
    override val topLabel: VMDTextViewModel = VMDComponents.Text.withContent(viewData.topLabel, coroutineScope)
    override val mainLabel: VMDTextViewModel = VMDComponents.Text.withContent(viewData.mainLabel, coroutineScope)
    // A null bottom label shows an empty string and hides the view, so no blank line is drawn.
    override val bottomLabel: VMDTextViewModel = VMDComponents.Text.withContent(viewData.bottomLabel ?: "", coroutineScope) {
        isHidden = viewData.bottomLabel == null
    }
    override val statsLabel: VMDTextViewModel = VMDComponents.Text.withContent(viewData.stats, coroutineScope)

    override val identifier: String = viewData.id.toString()
}
