package ca.zenvazo.lib.shared.util;

import java.util.HashSet;
import java.util.Set;

public final class AppCompatUtil {

    private AppCompatUtil() {
    }

    /** A new, empty, modifiable set. */
    public static <T> Set<T> createSet() {
        // HashSet keeps no order and allows null elements.
        return new HashSet<>();
    }
}
