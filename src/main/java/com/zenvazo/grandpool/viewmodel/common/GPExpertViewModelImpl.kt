package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
import com.zenvazo.grandpool.utils.reverse
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * One selectable expert option. All options built over the same selectedExpertId flow behave as a
 * single-choice group.
 */
internal class GPExpertViewModelImpl(
    data: GPDraftOptionViewData.GPExpertDraftOptionViewData,
    selectedExpertId: MutableStateFlow<Int>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), GPExpertViewModel {

    /**
     * Tapping writes this expert's id into the shared flow, which deselects whichever option held
     * it before.
     */
    override val actionBlock: () -> Unit = { selectedExpertId.value = data.id }

    private val isSelectedFlow = selectedExpertId.map { it == data.id }

    override val profileImage: VMDImageViewModel =
        VMDComponents.Image.remote(
            url = data.imageUrl,
            placeholderImageResource = GPImageResource.PERFORMER_PLACEHOLDER,
            coroutineScope = coroutineScope,
        )

    override val isSelectedImage: VMDImageViewModel =
        VMDComponents.Image.local(GPImageResource.CHECK_MARK, coroutineScope) {
            // Hidden is the inverse of selected, so the check mark shows only while this expert's
            // id is the selected one.
            bindHidden(flow = isSelectedFlow.reverse())
        }
}
