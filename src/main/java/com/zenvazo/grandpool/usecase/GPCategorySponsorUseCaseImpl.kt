package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPCategorySponsorViewData
import org.koin.core.annotation.Single

@Single
class GPCategorySponsorUseCaseImpl(
    private val configurationUseCase: GPConfigurationUseCase
) : GPCategorySponsorUseCase {

    override fun getSponsor(categoryNumber: Int): GPCategorySponsorViewData? {
        // Null if there is no current configuration, no sponsor map, or no entry for this
        // category.
        return configurationUseCase.getCurrentConfiguration()?.categorySponsors?.get(categoryNumber)?.let {
            GPCategorySponsorViewData(
                logoUrl = it.logoUrl,
                text = it.text
            )
        }
    }
}
