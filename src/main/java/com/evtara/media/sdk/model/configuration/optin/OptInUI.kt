package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@OverrideSerializer
@Serializable
data class OptInUI(
    val logo: OptInUILogo? = null,

    @Required
    val toolbar: OptInColor = OptInColor(),

    @Required
    val statusbar: OptInColor = OptInColor(),

    @Required
    val window: OptInColor = OptInColor(),

    @Required
    val optInButton: OptInUIButton = OptInUIButton(),

    @Required
    val optOutButton: OptInUIButton = OptInUIButton(),

    @Required
    val html: OptInUIHtml = OptInUIHtml(),
) : java.io.Serializable
