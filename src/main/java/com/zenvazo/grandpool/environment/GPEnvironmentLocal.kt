package com.zenvazo.grandpool.environment

/**
 * A non-null configurationUrl overrides the default derived from apiBaseUrl.
 */
class GPEnvironmentLocal(configurationUrl: String?) : GPEnvironment {

  override val apiBaseUrl: String = "https://staging.service.example/api"
  override val configurationUrl: String = configurationUrl ?: "$apiBaseUrl/config"
}
