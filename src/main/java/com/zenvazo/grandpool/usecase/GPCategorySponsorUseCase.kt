package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPCategorySponsorViewData

interface GPCategorySponsorUseCase {
    /**
     * Null when no sponsor exists for this category number.
     */
    fun getSponsor(categoryNumber: Int): GPCategorySponsorViewData?
}
