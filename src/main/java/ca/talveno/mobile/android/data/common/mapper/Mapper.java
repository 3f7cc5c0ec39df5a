package ca.talveno.mobile.android.data.common.mapper;

/**
 * Interface for a simple model mapper class used to map data
 * from one model to another.
 *
 * @param <E> Type of input
 * @param <T> Type of output
 */
public interface Mapper<E, T> {

    /**
     * Implementations decide how null input is handled.
     */
    T mapFrom(E from);

}
