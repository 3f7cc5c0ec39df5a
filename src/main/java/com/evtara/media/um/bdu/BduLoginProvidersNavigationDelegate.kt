package com.evtara.media.um.bdu

import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

/**
 * Combines provider-selection callbacks with the shared back and web-url navigation used by every
 * um screen.
 */
interface BduLoginProvidersNavigationDelegate : BduLoginProvidersListener, UmBaseNavigationDelegate
