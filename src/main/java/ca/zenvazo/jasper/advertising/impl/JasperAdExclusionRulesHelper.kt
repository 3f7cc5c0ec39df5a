package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.JasperAdRule
import ca.zenvazo.jasper.advertising.JasperAdsHierarchyParameters
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdContentBasedExclusionRules
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdTimeBasedExclusionRules
import ca.zenvazo.jasper.api.config.models.JasperContentBasedExclusionRule
import ca.zenvazo.jasper.api.config.models.JasperTimeBasedExclusionRule

@Suppress("NestedBlockDepth")
object JasperAdExclusionRulesHelper {
    // Ad rule to use in place of one that includes a pre-roll once pre-rolls are skipped
    private val adRuleReplacements = mapOf(
        JasperAdRule.PRE.type to JasperAdRule.NO_ADS.type,
        JasperAdRule.PRE_MID.type to JasperAdRule.MID.type
    )

    /**
     * Skips the pre-roll once the active session has lasted at least the configured threshold,
     * returning the input parameters unchanged in every other case.
     */
    fun applyTimeBasedRules(
        configuration: JasperBrandAdvertisingVideoAdTimeBasedExclusionRules?,
        parameters: JasperAdsHierarchyParameters.Parameters,
        activeSessionDurationInSeconds: Int?
    ): JasperAdsHierarchyParameters.Parameters {
        // Without a configuration or a known session duration there is nothing to measure against,
        // so the ads are left as they are.
        if (configuration == null || activeSessionDurationInSeconds == null) return parameters

        val rule = JasperTimeBasedExclusionRule.fromConfigValue(configuration.rule)

        @Suppress("BooleanPropertyNaming")
        val shouldApplyRule = configuration.applyRuleAfterActiveSessionInSeconds?.let {
            activeSessionDurationInSeconds >= it.toInt()
        } ?: false

        if (rule == JasperTimeBasedExclusionRule.DISABLED) {
            return parameters
        }

        return when (rule) {
            JasperTimeBasedExclusionRule.SKIP_PRE -> {
                if (shouldApplyRule) {
                    parameters.customParams
                        ?.find { it.first == "adRule" }
                        ?.let { adRuleEntry ->
                            val newValue = adRuleReplacements[adRuleEntry.second] ?: adRuleEntry.second
                            // The old adRule entry is dropped before the new one is appended, so
                            // the list keeps exactly one adRule.
                            val newCustomParams = parameters.customParams
                                .filter { it.first != "adRule" }
                                .plus("adRule" to newValue)

                            JasperAdsHierarchyParameters.Parameters(parameters.adUnit, true, newCustomParams)
                        }
                        ?: parameters
                } else parameters
            }
            else -> parameters
        }
    }

    /**
     * Returns null when ads should start from the beginning, and otherwise the start position
     * truncated to whole seconds, so 95.7 gives 95.
     */
    fun getAdsStartPositionInSeconds(
        configuration: JasperBrandAdvertisingVideoAdContentBasedExclusionRules?,
        startPositionInSeconds: Double?,
        overrideContentBasedExclusionRule: Boolean
    ): Int? = when {
        // A zero start position is treated like no start position.
        startPositionInSeconds == null || startPositionInSeconds == 0.0 -> null
        // The override wins over both a missing configuration and a disabled rule.
        overrideContentBasedExclusionRule -> startPositionInSeconds.toInt()
        configuration != null -> when (JasperContentBasedExclusionRule.fromConfigValue(configuration.rule)) {
            JasperContentBasedExclusionRule.DISABLED -> null
            else -> startPositionInSeconds.toInt()
        }
        else -> null
    }

    fun shouldSkipPreviousAdBreaks(
        contentBasedExclusionRule: JasperContentBasedExclusionRule,
        startPositionInSeconds: Double,
        overrideContentBasedExclusionRule: Boolean
    ) =
        (
            contentBasedExclusionRule == JasperContentBasedExclusionRule.SKIP_PREVIOUS_ON_RESUME &&
                startPositionInSeconds > 0.0
            ) || overrideContentBasedExclusionRule
}
