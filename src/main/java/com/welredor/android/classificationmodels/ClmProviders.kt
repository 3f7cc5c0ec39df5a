package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow

/** Cohorts that the classification models place the user in. */
interface ClmCohortsProvider {
    /**
     * Each value the flow emits is a list of cohort names.
     */
    fun classificationModelCohorts(): Flow<List<String>>
}

/** Ad-platform activations from the classification models. */
interface ClmActivationsProvider {
    /**
     * Each value the flow emits is one ClassificationModelActivations.
     */
    fun classificationModelActivations(): Flow<ClassificationModelActivations>
}
