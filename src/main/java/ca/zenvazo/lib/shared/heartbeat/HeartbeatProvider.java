package ca.zenvazo.lib.shared.heartbeat;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;

@Deprecated
public final class HeartbeatProvider {

    private static Heartbeat instance;

    /**
     * Creates the default heartbeat lazily unless setHeartbeat installed one first.
     */
    public static Heartbeat getInstance() {
        if (instance == null) {
            instance = new DefaultHeartbeat();
        }
        return instance;
    }

    /**
     * Replaces the shared instance for all later getInstance calls; null is rejected.
     */
    public static void setHeartbeat(Heartbeat instance) {
        if (instance == null) {
            throw new BMNullArgumentException("factory can not be null.");
        }
        HeartbeatProvider.instance = instance;
    }
}
