package com.evtara.media.smartid

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.russhwolf.settings.coroutines.toFlowSettings
import com.russhwolf.settings.nullableString

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [SmartIdCache] that uses [Settings] for storage.
 *
 * @param settings The underlying [Settings] instance used for storing/retrieving data.
 * @param coroutineDispatcher The dispatcher used for flow-based operations.
 */
@ExperimentalSettingsApi
@ExperimentalCoroutinesApi
class SmartIdCacheSettings(
  settings: Settings = Settings(),
  coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : SmartIdCache {

  /**
   * Wraps [Settings] to provide coroutine-based flow updates.
   */
  private val flowSettings = (settings as ObservableSettings).toFlowSettings(coroutineDispatcher)

  /**
   * Provides a flow that emits changes to the public IP.
   */
  override val publicIPFlow: Flow<String?> = flowSettings.getStringOrNullFlow(SMART_ID_PUBLIC_IP_KEY)

  /**
   * Provides a flow that emits changes to the Smart ID.
   */
  override val smartIdFlow: Flow<String?> = flowSettings.getStringOrNullFlow(SMART_ID_STORAGE_KEY)

  /**
   * Provides a flow that emits changes to the previous error.
   */
  override val previousErrorFlow: Flow<String?> = flowSettings.getStringOrNullFlow(SMART_ID_PREVIOUS_ERROR)


  /**
   * Delegate for retrieving and storing the public IP in [settings].
   */
  override var publicIP by settings.nullableString(SMART_ID_PUBLIC_IP_KEY)

  /**
   * Delegate for retrieving and storing the Smart ID in [settings].
   */
  override var smartId by settings.nullableString(SMART_ID_STORAGE_KEY)

  /**
   * Delegate for retrieving and storing the previous error in [settings].
   */
  override var previousError by settings.nullableString(SMART_ID_PREVIOUS_ERROR)
}
