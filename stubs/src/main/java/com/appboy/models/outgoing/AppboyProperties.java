// Stand-in for the old Braze (Appboy) SDK API (not served by Maven Central): holds an event's properties.
package com.appboy.models.outgoing;

import java.util.HashMap;
import java.util.Map;

public class AppboyProperties {
    private final Map<String, Object> properties = new HashMap<>();

    public AppboyProperties addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }
}
