package com.welredor.android.classificationmodels

/**
 * Holds activations for each ad platform; an empty list means there are none for that platform.
 */
data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
