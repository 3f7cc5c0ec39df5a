package com.evtara.media.smartid

/**
 * Only the publisher ID and API credentials have no defaults.
 */
data class SmartIdConfig(
  val publisherId: String,
  val apiKey: String,
  val apiSecret: String,
  val baseUrl: String = "https://api.smart-id.ca",
  val ipResolutionUrl: String = "https://icanhazip.com",
)
