package com.evtara.media.smartid

import com.evtara.media.smartid.internal.SmartIdApi
import com.russhwolf.settings.ExperimentalSettingsApi

import io.ktor.client.HttpClient

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A resolver for retrieving the Smart ID associated with the current public IP address.
 *
 * @property api Internal API to fetch the public IP, redirect URL, and Smart ID.
 * @property cache Cache to store the resolved public IP and Smart ID.
 */
@ExperimentalSettingsApi
@ExperimentalCoroutinesApi
class SmartIdResolver internal constructor(
  private val api: SmartIdApi,
  val cache: SmartIdCache,
) {

  /**
   * Creates a new [SmartIdResolver] with provided configuration, HTTP client, and cache.
   *
   * @param smartIdConfig The [SmartIdConfig] containing required API credentials.
   * @param httpClient The Ktor [HttpClient] for network requests. Defaults to a new instance with logging.
   * @param cache The [SmartIdCache] to manage storage of IP and Smart ID. Defaults to [SmartIdCacheSettings].
   */
  constructor(
    smartIdConfig: SmartIdConfig,
    httpClient: HttpClient = HttpClient(HTTP_CLIENT_CONFIG),
    cache: SmartIdCache = SmartIdCacheSettings(),
  ) : this(
    SmartIdApi(httpClient, smartIdConfig),
    cache
  )

  /**
   * Resolves the global Smart ID using the current public IP.
   *
   * This function performs these steps:
   * 1. Fetch the current public IP from the IP resolution API.
   * 2. Retrieve the redirect URL that contains the Smart ID.
   * 3. Extract the Smart ID from the redirect URL.
   * 4. Cache both the public IP and Smart ID.
   *
   * On failure, the cached values are overwritten with what was resolved so far and the
   * error message is stored as the previous error.
   *
   * @return The resolved Smart ID as a [String].
   * @throws Throwable if resolving the Smart ID fails.
   */
  suspend fun resolveSmartId(): String? {
    // Declared outside the try so the catch block can cache whatever was resolved before a
    // failure.
    var smartId: String? = null
    var publicIp: String? = null
    return try {
      publicIp = api.getPublicIP()
      val redirectUrl = api.getSmartIdRedirectUrl(publicIp)
      smartId = api.getSmartId(redirectUrl.redirectUrl).smartId
      cache.smartId = smartId
      cache.publicIP = publicIp
      smartId
    } catch (e: Throwable) {
      // A failure still overwrites the cache. If the IP lookup succeeds but a later call fails,
      // the new IP is stored and any earlier Smart ID is cleared to null.
      cache.smartId = smartId
      cache.publicIP = publicIp
      // A throwable without a message leaves the earlier stored error in place.
      e.message?.let { cache.previousError = it }
      // A Smart ID is only returned here if it was resolved before the failure.
      smartId ?: throw e
    }
  }

  /**
   * This empty companion lets HTTP_CLIENT_CONFIG be declared as its extension.
   */
  companion object
}
