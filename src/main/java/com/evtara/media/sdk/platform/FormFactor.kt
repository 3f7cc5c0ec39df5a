package com.evtara.media.sdk.platform

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor

public enum class FormFactor {
    TABLET,
    PHONE
}

/**
 * Exhaustive when, so adding a FormFactor value fails compilation until it is mapped here.
 */
public fun FormFactor.toConfigOverrideFormFactor(): ConfigOverrideFormFactor = when (this) {
    FormFactor.TABLET -> ConfigOverrideFormFactor.TABLET
    FormFactor.PHONE -> ConfigOverrideFormFactor.PHONE
}
