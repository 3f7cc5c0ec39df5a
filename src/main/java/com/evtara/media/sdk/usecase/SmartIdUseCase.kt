package com.evtara.media.sdk.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case for SmartID functionality
 */
interface SmartIdUseCase {
    /**
     * Get the currently cached SmartID if available
     */
    fun getCachedSmartId(): String?
    
    /**
     * Fetch/generate a new SmartID
     */
    suspend fun tryResolveSmartId(): String?
    
    /**
     * Get a flow that emits SmartID values for display
     */
    val displaySmartIdFlow: Flow<String?>
    
    /**
     * Get a flow that emits public IP for display
     */
    val displayPublicIPFlow: Flow<String?>
    
    /**
     * Clear cached SmartID and display data
     */
    fun clearCache()
}
