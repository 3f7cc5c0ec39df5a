package com.zenvazo.grandpool.environment

/**
 * Each build flavour supplies one implementation, so callers depend only on these two URLs.
 */
interface GPEnvironment {
  val apiBaseUrl: String
  val configurationUrl: String
}
