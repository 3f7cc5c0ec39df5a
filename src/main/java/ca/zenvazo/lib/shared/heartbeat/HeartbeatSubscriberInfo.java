package ca.zenvazo.lib.shared.heartbeat;

@Deprecated
class HeartbeatSubscriberInfo {
    int counter = 0;
    int timeInterval;
    public Heartbeat.Listener listener;

    HeartbeatSubscriberInfo(int timeInterval, Heartbeat.Listener listener) {
        this.timeInterval = timeInterval;
        this.listener = listener;
    }

    /**
     * Equality looks only at the listener, so interval and counter are ignored in duplicate
     * checks.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof HeartbeatSubscriberInfo) {
            return ((HeartbeatSubscriberInfo) o).listener.equals(this.listener);
        } else {
            return false;
        }
    }
}
