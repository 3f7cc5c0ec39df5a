package com.evtara.media.sdk.model.configuration.localnotifications

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Object encapsulating the remote configuration for the local notifications functionality.
 */
@OverrideSerializer
@Serializable
data class LocalNotificationsConfiguration(

  /**
   * Master switch that turns the local notifications functionality on and off.
   *
   * @defaultValue `false`
   */
  val enabled: Boolean = false,

  /**
   * Template to be used for rendering the event notification body text.
   *
   * @defaultValue `""`
   */
  val eventNotificationBodyTemplate: String = "",

  /**
   * Object encapsulating the settings for different leagues.
   *
   * @defaultValue `empty list`
   */
  val leagues: List<LeagueConfiguration> = emptyList(),

  /**
   * The maximum number of events per setting.
   *
   * @defaultValue `25`
   */
  val eventLimitPerSetting: Int = 25,
) {
  /**
   * Object encapsulating the configuration for a specific league.
   */
  @Serializable
  data class LeagueConfiguration(

    /**
     * The identifier of the league the settings apply to.
     */
    val id: String,
  )
}
