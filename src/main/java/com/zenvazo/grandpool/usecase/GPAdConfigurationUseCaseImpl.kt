package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.advertisement.GPAdMobAdvertisement
import com.zenvazo.grandpool.configuration.advertisement.GPAdPlacementConfiguration
import com.zenvazo.grandpool.model.advertisement.GPAdModel
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.platform.GPFormFactor
import com.zenvazo.grandpool.platform.GPPlatform
import org.koin.core.annotation.Single
import org.koin.core.logger.Logger

@Single
class GPAdConfigurationUseCaseImpl(
    val configurationUseCase: GPConfigurationUseCase,
    private val platformFormFactor: Pair<GPPlatform, GPFormFactor>,
    private val logger: Logger
) : GPAdConfigurationUseCase {

    private fun joinAdUnitPath(adUnitID: String?, tagOverride: String?): String {
        // Null parts are dropped before joining, e.g. "unit" and "tag" give "unit/tag", "unit" and
        // null give "unit", and both null give "".
        return listOfNotNull(adUnitID, tagOverride).joinToString("/")
    }

    private fun findAdModel(
        screenName: GPAdScreenName,
        placement: GPAdPlacement
    ): GPAdModel? {
        val currentConfiguration = configurationUseCase.getCurrentConfiguration()
        return currentConfiguration?.run {
            advertisement?.run {
                val adMobConfig = adMob[platformFormFactor]
                // Lookup is two levels deep: screen name value first, then placement value; either
                // level missing yields null.
                val placementConfiguration = appAdPlacements[screenName.value]?.get(placement.value)
                placementConfiguration?.let {
                    // Throws if a placement is configured but the AdMob entry for this platform
                    // and form factor is absent, because of the not-null assertion.
                    if (it is GPAdPlacementConfiguration.Unknown) null else createAdModel(it, adMobConfig!!)
                }
            }
        }
    }

    private fun createAdModel(placementConfiguration: GPAdPlacementConfiguration, adMobConfig: GPAdMobAdvertisement): GPAdModel {
        return when (placementConfiguration) {
            is GPAdPlacementConfiguration.Fixed -> GPAdModel.Fixed(
                adUnitID = joinAdUnitPath(adMobConfig.adUnitID, placementConfiguration.tagOverride),
                slotName = placementConfiguration.slotName
            )
            is GPAdPlacementConfiguration.Inserted -> GPAdModel.Inserted(
                adUnitID = joinAdUnitPath(adMobConfig.adUnitID, placementConfiguration.tagOverride),
                slotName = placementConfiguration.slotName,
                firstIndex = placementConfiguration.firstIndex,
                repeatFrequency = placementConfiguration.repeatFrequency
            )
            is GPAdPlacementConfiguration.Unknown -> throw IllegalStateException()
        }
    }

    override fun getAd(screenName: GPAdScreenName, placement: GPAdPlacement): GPAdModel? {
        return findAdModel(screenName, placement).also {
            // Logs whenever no model results, including a missing configuration or advertisement
            // section, not only unknown placements.
            if (it == null) logger.warn("Unknown ad for parameters screen name: $screenName placement: $placement")
        }
    }
}
