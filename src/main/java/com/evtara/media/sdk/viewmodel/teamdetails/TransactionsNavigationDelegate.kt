package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.common.TeamSectionsNavigationDelegate

/**
 * Adds nothing of its own; the player navigation comes from TeamSectionsNavigationDelegate.
 */
interface TransactionsNavigationDelegate : TeamSectionsNavigationDelegate
