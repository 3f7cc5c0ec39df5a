package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.repository.AcEnvironmentRepository
import org.koin.core.annotation.Single

/**
 * Exposes the environment injected at construction; it cannot change afterwards.
 */
@Single
class AcEnvironmentRepositoryImpl(
    override val currentEnvironment: AcEnvironment
) : AcEnvironmentRepository
