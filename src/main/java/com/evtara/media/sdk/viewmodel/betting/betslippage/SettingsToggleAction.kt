package com.evtara.media.sdk.viewmodel.betting.betslippage

/**
 * Settings button callback; it asks the listener to show or hide the settings pop-up.
 */
internal class SettingsToggleAction(private val receiver: BetSlipPageListener) : () -> Unit {
  override fun invoke() {
    receiver.toggleSettingsPopUp();
  }
}
