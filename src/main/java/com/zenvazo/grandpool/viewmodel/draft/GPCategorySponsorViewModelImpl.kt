package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPCategorySponsorViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPCategorySponsorViewModelImpl(
    viewData: GPCategorySponsorViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPCategorySponsorViewModel {

    override val logo: VMDImageViewModel = VMDComponents.Image.remote(
        url = viewData.logoUrl,
        coroutineScope = coroutineScope
    )

    /**
     * Null text is passed as an empty string because the content must not be null.
     */
    override val text: VMDTextViewModel = VMDComponents.Text.withContent(
        content = viewData.text ?: "",
        coroutineScope = coroutineScope
    ) {
        // Hidden for both null and empty text, so an empty label never takes space.
        isHidden = viewData.text.isNullOrEmpty()
    }
}
