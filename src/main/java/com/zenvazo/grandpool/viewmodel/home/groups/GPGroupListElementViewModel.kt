package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common type for rows in the group list, so group rows and invitation rows can share one list
 * keyed by identifier.
 */
interface GPGroupListElementViewModel: VMDIdentifiableContent, VMDViewModel
