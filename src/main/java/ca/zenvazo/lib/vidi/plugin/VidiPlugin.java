package ca.zenvazo.lib.vidi.plugin;

import android.os.Bundle;

/**
 * Lifecycle contract: initialize to start, release to stop, with results delivered through the
 * callback.
 */
public interface VidiPlugin {

    void initialize();

    default void refresh(final Bundle additionalInfoBundle) {};

    void release();

    void setCallback(VidiPlugin.Callback callback);

    public interface Callback {

        /**
         * data may be null, as the heartbeat plugin sends.
         */
        void onResult(final Bundle data, final VidiPlugin vidiPlugin);

    }
}
