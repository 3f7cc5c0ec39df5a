package com.evtara.media.smartid

import kotlinx.coroutines.flow.Flow

/**
 * Represents a cache for storing and retrieving data related to Smart IDs.
 */
interface SmartIdCache {

  /**
   * Flow representing the current public IP address.
   * Emits the stored IP address or null if unavailable.
   */
  val publicIPFlow: Flow<String?>

  /**
   * Flow representing the current Smart ID.
   * Emits the stored Smart ID or null if unavailable.
   */
  val smartIdFlow: Flow<String?>

  /**
   * Retrieves the stored public IP address.
   *
   * @return The stored public IP or null if not found.
   */
  var publicIP: String?

  /**
   * Retrieves the stored Smart ID.
   *
   * @return The stored Smart ID or null if not found.
   */
  var smartId: String?

  /**
   * Flow representing the current previous error.
   * Emits the stored previous error or null if unavailable.
   */
  val previousErrorFlow: Flow<String?>

  /**
   * Retrieves the stored previous error.
   *
   * @return The stored previous error or null if not found.
   */
  var previousError:  String?
}
