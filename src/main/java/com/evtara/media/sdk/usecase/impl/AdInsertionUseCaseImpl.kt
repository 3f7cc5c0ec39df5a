package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import org.koin.core.annotation.Single

@Single
internal class AdInsertionUseCaseImpl(
    private val environmentRepository: EnvironmentRepository,
    private val configurationRepository: ConfigurationRepository
) : AdInsertionUseCase {
    /**
     * Returns the first configured insertion matching this index, so earlier entries win over
     * later ones at the same position.
     */
    private fun findMatchingAdInsertion(
        index: Int,
        adInsertionConfiguration: AdInsertionConfiguration,
        originalListIsNotEmpty: Boolean,
        isLastItem: Boolean,
        span: Int
    ) = adInsertionConfiguration.adInsertions.firstOrNull { adInsertion ->
        shouldInsertAd(index, adInsertion, originalListIsNotEmpty, isLastItem, span)
    }

    private fun shouldInsertAd(
        index: Int,
        adInsertion: AdInsertion,
        originalListIsNotEmpty: Boolean,
        isLastItem: Boolean,
        span: Int
    ): Boolean {
        // No advertisement configuration means no ads at all.
        val configuration = configurationRepository.currentConfiguration?.advertisement
                ?: return false
        with(configuration) {
            // An insertion whose slot name has no configured ad size is never used, whatever its
            // index.
            val isAValidSlot = adSizes?.containsKey(adInsertion.slotName) ?: false
            if (!isAValidSlot) return false
        }

        // Slots are counted in rows: with span 2 and firstIndex 3, the first ad goes before item
        // 6.
        return if (adInsertion.firstIndex * span == index && originalListIsNotEmpty) {
            // First case, the index of the ad is respected
            true
        } else if ((adInsertion.firstIndex - 1) * span <= index &&
            index <= adInsertion.firstIndex * span &&
            originalListIsNotEmpty && isLastItem
        ) {
            // Second case, the insertion is made at the last index of the list
            return true
        } else if (index <= adInsertion.firstIndex * span) {
            // The index has not passed the first ad position and no case above matched
            return false
        } else {
            // Without a repeat frequency an insertion fires once. With firstIndex 3, span 2 and
            // frequency 4, ads also go before items 14, 22 and so on.
            val repeatFrequency = adInsertion.repeatFrequency ?: return false
            (index - (adInsertion.firstIndex * span)) % (repeatFrequency * span) == 0
        }
    }

    override fun <T> insertAds(
        originalList: List<T>,
        adInsertionConfiguration: AdInsertionConfiguration,
        supplier: (AdInsertion) -> T,
        span: Int,
        skip: Int
    ): List<T> {
        var skip = skip
        // With ads turned off in the environment, the input list is returned unchanged.
        if (!environmentRepository.currentEnvironment.showAds) {
            return originalList
        }

        val resultList = originalList.toMutableList()
        var adCounter = 0
        originalList.indices.forEach { index ->
            findMatchingAdInsertion(
                index = index,
                adInsertionConfiguration = adInsertionConfiguration,
                originalListIsNotEmpty = true,
                isLastItem = false,
                span = span
            )?.let { adInsertion ->
                if (skip > 0) {
                    // Skipped matches still count as ads, so later matches keep their positions;
                    // skipping never shifts the list.
                    skip--
                } else {
                    // Each ad already added shifts later original items by one, so the target
                    // position is offset by adCounter.
                    resultList.add(index + adCounter, supplier(adInsertion))
                    adCounter += 1
                }
            }
        }

        // Checks the position just past the last item, so an ad due there, or due within the last
        // row before it, is appended at the end.
        findMatchingAdInsertion(
            index = originalList.size,
            adInsertionConfiguration = adInsertionConfiguration,
            originalListIsNotEmpty = originalList.isNotEmpty(),
            isLastItem = true,
            span = span
        )?.let { adInsertion ->
            if (skip <= 0) {
                // Only one trailing ad is added, after every earlier ad, hence the adCounter
                // offset.
                resultList.add(originalList.size + adCounter, supplier(adInsertion))
            }
        }

        return resultList
    }
}
