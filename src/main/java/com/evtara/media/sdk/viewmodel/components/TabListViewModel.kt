package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Each tab is a ButtonListItemViewModel.
 */
interface TabListViewModel : ListViewModel<ButtonListItemViewModel>
