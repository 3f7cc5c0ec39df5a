package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Both fields are optional; a config omitting either key still decodes, leaving it null.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdTimeBasedExclusionRules(
	val rule: String? = null,
	val applyRuleAfterActiveSessionInSeconds: Int? = null,
)
