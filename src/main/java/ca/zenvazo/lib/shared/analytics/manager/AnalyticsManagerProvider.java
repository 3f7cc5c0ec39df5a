package ca.zenvazo.lib.shared.analytics.manager;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;

/**
 * Holds the process-wide AnalyticsManager; a DefaultAnalyticsManager is created on first use
 * unless one was set beforehand.
 */
@Deprecated
public class AnalyticsManagerProvider {

    private static AnalyticsManager analyticsManager;

    /**
     * Lazy creation is unsynchronised, so concurrent first calls may each create a separate
     * instance.
     */
    public static AnalyticsManager getInstance() {
        if (analyticsManager == null) {
            analyticsManager = new DefaultAnalyticsManager();
        }
        return analyticsManager;
    }

    /**
     * Replaces the shared instance; components registered on the previous manager do not move to
     * the new one.
     */
    public static void setAnalyticsManager(AnalyticsManager analyticsManager) {
        if (analyticsManager == null) {
            throw new BMNullArgumentException("factory can not be null.");
        }
        AnalyticsManagerProvider.analyticsManager = analyticsManager;
    }
}
