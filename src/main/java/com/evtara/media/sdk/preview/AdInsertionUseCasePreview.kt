package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration

public class AdInsertionUseCasePreview : AdInsertionUseCase {
    override fun <T> insertAds(originalList: List<T>, adInsertionConfiguration: AdInsertionConfiguration, supplier: (AdInsertion) -> T, span: Int, skip: Int): List<T> {
        // Returns an empty list rather than the original, so previews show no items at all.
        return emptyList()
    }
}
