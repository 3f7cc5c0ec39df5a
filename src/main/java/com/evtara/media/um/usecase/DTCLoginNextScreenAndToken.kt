package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.impl.DTCLoginNextScreen

/**
 * Pairs the next login screen with the token it was resolved for.
 */
data class DTCLoginNextScreenAndToken(val nextScreen: DTCLoginNextScreen, val token: Token.Value)
