package ca.zenvazo.lib.shared.analytics.plugin;

import android.content.Context;

import ca.zenvazo.lib.shared.analytics.data.AnalyticsData;

/**
 * Creates the analytics component from an Android context and the analytics data.
 */
@Deprecated
public interface PluginConfig {
    AnalyticsComponent getPlugin(Context context, AnalyticsData analyticsData);
}
