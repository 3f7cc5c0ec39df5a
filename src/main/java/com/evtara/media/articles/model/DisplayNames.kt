package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * Display names of a suggestion collection; no field is read, unknown keys are skipped.
 */
@Serializable
class DisplayNames
