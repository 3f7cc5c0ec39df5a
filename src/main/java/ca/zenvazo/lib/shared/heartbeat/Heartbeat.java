package ca.zenvazo.lib.shared.heartbeat;

/**
 * This class can register a listener to heart beat.
 * The heart beat function repeats an action for every second.
 * The consumer of this class can set a number of seconds
 * how often the onHeartBeat() function is called.
 */
@Deprecated
public interface Heartbeat {
    /**
     * Register an listener. It checks if the listener is already registered. If not,
     * it will be added to the list.
     *
     * @param listener     a Listener instance. It should not be null.
     * @param timeInterval number of seconds to trigger the Listener.onHeartBeat() function.
     *                     If the value is 1, the Listener.onHeartBeat()
     *                     function will be triggered in every second.
     *                     If the value is 2, it will be triggered in every two seconds.
     * @throws BMNullArgumentException if listener is null.
     */
    void register(Listener listener, int timeInterval);

    /**
     * Unregister an listener.
     *
     * @param listener the listener to be removed.
     * @throws BMNullArgumentException if listener is null.
     */
    void unregister(Listener listener);

    /**
     * This is the Listener interface for listeners to receive the heart beat event.
     */
    interface Listener {
        /**
         * This function will be triggered in every time interval.
         * It depends on what timeInterval is set at the register.
         */
        void onHeartBeat();
    }
}
