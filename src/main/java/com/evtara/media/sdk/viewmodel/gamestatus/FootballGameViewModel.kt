package com.evtara.media.sdk.viewmodel.gamestatus

/**
 * A football game row: the team game row whose critical condition is the field position, whose
 * special condition is down and distance, with possession icons and timeouts per team.
 */
interface FootballGameViewModel : TeamGameViewModel
