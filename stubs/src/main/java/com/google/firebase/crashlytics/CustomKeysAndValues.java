// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not on Maven Central):
// the called members only.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomKeysAndValues {
    final Map<String, String> values;

    CustomKeysAndValues(Map<String, String> values) { this.values = values; }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public CustomKeysAndValues build() { return new CustomKeysAndValues(new LinkedHashMap<>(values)); }
    }
}
