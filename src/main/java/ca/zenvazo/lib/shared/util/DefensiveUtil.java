package ca.zenvazo.lib.shared.util;

import java.util.Set;

public final class DefensiveUtil {

    private DefensiveUtil() {
    }

    /** A copy of {@code set} that later changes to either side do not reach; null stays null. */
    public static <T> Set<T> copySet(final Set<T> set) {
        if (set == null) {
            return null;
        }
        final Set<T> copy = AppCompatUtil.createSet();
        // Shallow copy: elements are shared, and the source's order is lost.
        copy.addAll(set);
        return copy;
    }
}
