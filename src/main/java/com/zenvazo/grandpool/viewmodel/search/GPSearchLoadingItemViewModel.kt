package com.zenvazo.grandpool.viewmodel.search

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Loading item while the actual result is loading.
 */
interface GPSearchLoadingItemViewModel : VMDIdentifiableContent, VMDViewModel
