package com.evtara.media.sdk.viewmodel.scoreboard

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marker type so placeholder rows can be told apart from real game rows by type checks.
 */
interface ScoreboardBlankGameViewModel : ListItemViewModel
