package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData

class SkuPlanFinder {
    suspend operator fun invoke(
        plans: List<IapPlanViewData>,
        sku: String,
    ): IapPlanViewData? {
        // Returns the first plan whose sku matches exactly; duplicates after it are ignored, and
        // no match gives null.
        return plans.firstOrNull { it.sku == sku }
    }
}
