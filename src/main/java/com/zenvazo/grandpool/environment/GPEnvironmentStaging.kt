package com.zenvazo.grandpool.environment

/**
 * Same fallback rule as the other environments, built on the staging host.
 */
class GPEnvironmentStaging(configurationUrl: String?, apiBaseUrlOverride: String? = null) : GPEnvironment {

  override val apiBaseUrl: String = apiBaseUrlOverride ?: "https://staging.service.example/api"
  override val configurationUrl: String = configurationUrl ?: "$apiBaseUrl/config"
}
