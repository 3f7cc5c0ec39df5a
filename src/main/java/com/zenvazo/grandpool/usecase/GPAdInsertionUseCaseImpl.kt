package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.advertisement.GPAdModel
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import com.zenvazo.grandpool.usecase.viewdata.GPViewData
import org.koin.core.annotation.Single

@Single
class GPAdInsertionUseCaseImpl(
    private val adConfigurationUseCase: GPAdConfigurationUseCase
) : GPAdInsertionUseCase {

    private fun Int.isAdIndex(firstAdIndex: Int, repeatFrequency: Int?): Boolean {
        // Matches indices strictly after firstAdIndex at multiples of repeatFrequency; e.g. first
        // 2, frequency 3 gives 5, 8, 11. Null frequency means no repeats.
        return repeatFrequency != null && ((this - firstAdIndex) % repeatFrequency == 0) && this > firstAdIndex
    }

    override fun <T : GPViewData> insertAds(
        screenName: GPAdScreenName,
        placement: GPAdPlacement,
        items: List<T>
    ): List<GPViewData> {
        val ad = adConfigurationUseCase.getAd(screenName, placement)

        // Guards against negative first index and zero or negative frequency, which would break
        // the modulo; a null frequency passes and yields a single ad.
        return if (ad is GPAdModel.Inserted && ad.firstIndex >= 0 && (ad.repeatFrequency ?: 1) > 0) {
            items.flatMapIndexed { index, gpViewData ->
                listOfNotNull(
                    if (index == ad.firstIndex) {
                        // Each ad goes before the item at that index, so with first 2, items shift
                        // right; id stays unique per index.
                        GPAdViewData.Value(
                            identifier = "${screenName.value}-${placement.value}-$index",
                            adUnitID = ad.adUnitID,
                            slotName = ad.slotName
                        )
                    } else if (index.isAdIndex(ad.firstIndex, ad.repeatFrequency)) {
                        GPAdViewData.Value(
                            identifier = "${screenName.value}-${placement.value}-$index",
                            adUnitID = ad.adUnitID,
                            slotName = ad.slotName
                        )
                    } else {
                        null
                    },
                    gpViewData
                )
            }
        } else {
            // No inserted ad configured, or invalid values: items are returned unchanged.
            items
        }
    }
}
