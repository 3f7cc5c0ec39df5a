package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.repository.UserPreferencesRepository
import org.reactivestreams.Publisher

/**
 * Inherits all repository operations and adds config observation and push-topic lookup.
 */
interface UserPreferencesUseCase : UserPreferencesRepository {

    fun observeConfigChanges()

    // Push Notifications
    val pushTopics: Publisher<Set<String>>
}
