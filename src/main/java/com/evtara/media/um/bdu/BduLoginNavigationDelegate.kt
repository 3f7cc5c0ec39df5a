package com.evtara.media.um.bdu

import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

/**
 * Joins the login callbacks with the common navigation that BaseViewModelActivity implements.
 */
interface BduLoginNavigationDelegate : BduLoginListener, UmBaseNavigationDelegate
