package com.evtara.media.um.usecase.impl

/**
 * Where the portal login sends the user next: register or the DTC login.
 */
enum class DTCLoginPortalNextScreen {
    REGISTER,
    DTC_LOGIN,
}
