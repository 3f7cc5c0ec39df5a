package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.usecase.GPDraftMethodUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData

class GPDraftMethodUseCasePreview : GPDraftMethodUseCase {
    /**
     * No draft options, so lists show as empty.
     */
    override fun getDraftOptions(): List<GPDraftOptionViewData> = emptyList()
}
