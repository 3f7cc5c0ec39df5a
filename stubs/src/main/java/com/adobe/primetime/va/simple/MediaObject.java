// Stand-in for Adobe media heartbeat (VideoHeartbeat SDK, not served on Maven Central): a plain value holder
package com.adobe.primetime.va.simple;

import java.util.HashMap;
import java.util.Map;

public class MediaObject {
    private final Map<String, Object> values = new HashMap<>();

    public void setValue(String key, Object value) { values.put(key, value); }

    public Object getValue(String key) { return values.get(key); }
}
