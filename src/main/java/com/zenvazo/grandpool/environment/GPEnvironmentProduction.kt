package com.zenvazo.grandpool.environment

/**
 * A null configurationUrl falls back to "<apiBaseUrl>/config" on the production host.
 */
class GPEnvironmentProduction(configurationUrl: String?, apiBaseUrlOverride: String? = null) : GPEnvironment {

  override val apiBaseUrl: String = apiBaseUrlOverride ?: "https://service.example/api"
  override val configurationUrl: String = configurationUrl ?: "$apiBaseUrl/config"
}
