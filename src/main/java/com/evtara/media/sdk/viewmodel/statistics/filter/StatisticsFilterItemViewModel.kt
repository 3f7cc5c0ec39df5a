package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Picker item that can also sit in a diffed list.
 */
interface StatisticsFilterItemViewModel : SportsPickerViewModel, ListItemViewModel
