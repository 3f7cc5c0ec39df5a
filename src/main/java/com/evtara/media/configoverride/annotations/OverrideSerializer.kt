package com.evtara.media.configoverride.annotations

/**
 * Marks a configuration class whose JSON may carry per-platform and per-form-factor overrides; its
 * XOverrideSerializer reads it through [serializer.OverrideSerializer].
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class OverrideSerializer
