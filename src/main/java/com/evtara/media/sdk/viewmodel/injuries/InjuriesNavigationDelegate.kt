package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.viewmodel.common.TeamSectionsNavigationDelegate

/**
 * Adds no members, so injuries screens navigate exactly as other team section screens do.
 */
interface InjuriesNavigationDelegate : TeamSectionsNavigationDelegate
