package com.evtara.media.um.dtc.reset

import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

/**
 * Adds nothing beyond the base delegate; the screen only navigates back.
 */
interface UmDTCResetPasswordNavigationDelegate : UmBaseNavigationDelegate
