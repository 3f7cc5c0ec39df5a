package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;

import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.vidi.analytics.conviva.model.ConvivaData;

/**
 * Simple interface to create the analytics components
 */
public class ConvivaComponentProvider {

    /**
     * Receives both app context and conviva config and returns the related component built
     * @param appContext app context
     * @param convivaData conviva configuration
     * @return an AnalyticsComponent related to conviva
     */
    public static AnalyticsComponent buildComponent(Context appContext, ConvivaData convivaData){
        // The empty config exists only to reach getPlugin; the returned component holds its own
        // built config.
        ConvivaConfig convivaConfig = new ConvivaConfig();
        return convivaConfig.getPlugin(appContext, convivaData);
    }
}
