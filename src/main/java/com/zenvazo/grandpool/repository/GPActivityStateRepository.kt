package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.platform.GPApplicationState
import kotlinx.coroutines.flow.MutableStateFlow

interface GPActivityStateRepository {
    /**
     * Mutable so any holder can publish foreground or background changes to every collector.
     */
    val state: MutableStateFlow<GPApplicationState>
}
