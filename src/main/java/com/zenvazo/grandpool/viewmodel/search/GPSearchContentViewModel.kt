package com.zenvazo.grandpool.viewmodel.search

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Marker type for whatever the search screen shows as its content.
 */
interface GPSearchContentViewModel : VMDViewModel
