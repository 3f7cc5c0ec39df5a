package com.welredor.android.engine.model

/** Lookalike models: each model's segment weights. */
data class LookalikeData(val models: List<Model>) {
    /**
     * weights maps each segment id to its weight in this model.
     */
    data class Model(val id: String, val weights: Map<String, Double>)
}
