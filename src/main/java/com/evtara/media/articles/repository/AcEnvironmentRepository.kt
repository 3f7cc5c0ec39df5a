package com.evtara.media.articles.repository

import com.evtara.media.articles.environment.AcEnvironment

/**
 * Exposes the environment the module was started with.
 */
interface AcEnvironmentRepository {
    val currentEnvironment: AcEnvironment
}
