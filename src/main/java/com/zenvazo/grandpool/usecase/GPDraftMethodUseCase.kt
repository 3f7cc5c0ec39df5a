package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData

/**
 * Supplies the draft method choices shown to the user.
 */
interface GPDraftMethodUseCase {
    fun getDraftOptions(): List<GPDraftOptionViewData>
}
