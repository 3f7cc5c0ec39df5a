package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each flow emits a single empty value and then completes, so collectors get a result instead of
 * waiting forever.
 */
class NoOpClmProvider : ClmCohortsProvider, ClmActivationsProvider {
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> = flow {
        emit(ClassificationModelActivations(emptyList(), emptyList()))
    }

    override fun classificationModelCohorts(): Flow<List<String>> = flow {
        emit(emptyList())
    }
}
