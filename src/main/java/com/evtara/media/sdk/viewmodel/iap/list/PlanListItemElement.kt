package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marker type for the rows of the plan list.
 */
interface PlanListItemElement : ListItemViewModel
