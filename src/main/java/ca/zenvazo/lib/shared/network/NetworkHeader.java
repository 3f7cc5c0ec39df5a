package ca.zenvazo.lib.shared.network;

/**
 * A header: a name and its value. Two headers with the same name are equal, so a set holds one value a name.
 */
public final class NetworkHeader {

    private final String name;
    private final String value;

    public NetworkHeader(final String name, final String value) {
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
        // Compares names only and case-sensitively, so "Accept" and "accept" count as two headers.
        return o instanceof NetworkHeader && name.equals(((NetworkHeader) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to match equals; a null name throws here.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkHeader{name='" + name + "', value='" + value + "'}";
    }
}
