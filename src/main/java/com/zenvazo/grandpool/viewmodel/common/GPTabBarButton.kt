package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Content for a tab bar button; as a data class, a new value with the same fields compares equal.
 */
data class GPTabBarButton(val image: VMDImageResource, val title: String, val showBadge: Boolean) : VMDContent
