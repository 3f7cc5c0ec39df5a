package com.zenvazo.grandpool.environment

/**
 * A non-null configurationUrl overrides the default derived from apiBaseUrl.
 */
class GPEnvironmentLocal(configurationUrl: String?, apiBaseUrlOverride: String? = null) : GPEnvironment {

  override val apiBaseUrl: String = apiBaseUrlOverride ?: "https://staging.service.example/api"
  override val configurationUrl: String = configurationUrl ?: "$apiBaseUrl/config"
}
