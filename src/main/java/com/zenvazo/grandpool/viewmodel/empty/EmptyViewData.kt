package com.zenvazo.grandpool.viewmodel.empty

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * What an empty list shows: an icon, a title, a description and a button running [action].
 */
data class EmptyViewData(
    val icon: VMDImageResource,
    val title: String,
    val description: String,
    val buttonTitle: String,
    val action: () -> Unit,
)
