package ca.zenvazo.lib.shared.network;

/**
 * A cookie: a name and its value. Two cookies with the same name are equal, so a set holds one value a name.
 */
public final class NetworkCookie {

    private final String name;
    private final String value;

    public NetworkCookie(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares names only. A set's add keeps the old value for a known name, so remove the
        // cookie first to replace it.
        return o instanceof NetworkCookie && name.equals(((NetworkCookie) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to match equals; a null name throws here.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkCookie{name='" + name + "', value='" + value + "'}";
    }
}
