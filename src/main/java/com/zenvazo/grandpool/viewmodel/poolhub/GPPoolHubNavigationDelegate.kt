package com.zenvazo.grandpool.viewmodel.poolhub

import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Marker type so pool hub screens can be targeted by a delegate of their own.
 */
public interface GPPoolHubNavigationDelegate : VMDNavigationDelegate {
}
