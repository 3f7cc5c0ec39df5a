package com.evtara.media.sdk.viewmodel.gamestatus

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List item with no members beyond the list item contract.
 */
interface TeamTimeoutViewModel : ListItemViewModel
