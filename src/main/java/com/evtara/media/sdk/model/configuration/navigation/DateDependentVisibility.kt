package com.evtara.media.sdk.model.configuration.navigation

import kotlinx.datetime.Instant

/**
 * A null date leaves that side of the visibility window unbounded.
 */
public interface DateDependentVisibility {

    public val visibleDate: Instant?

    public val hiddenDate: Instant?
}
