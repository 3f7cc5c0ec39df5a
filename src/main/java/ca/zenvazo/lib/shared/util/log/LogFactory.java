package ca.zenvazo.lib.shared.util.log;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;

/**
 * Factory used to get {@link Log} instances. Initialize with {@link LogFactory#init()} then create new {@link Log} instances using {@link LogFactory#newInstance(String)}.
 */
@Deprecated
public class LogFactory {

    /**
     * {@link LogInstanceFactory} used to create {@link Log} instances.
     */
    private static LogInstanceFactory logInstanceFactory;

    /**
     * Initialize factory.
     */
    public static void init() {
        // This replaces any factory set earlier, including a custom one.
        logInstanceFactory = new DefaultLogInstanceFactory();
    }

    /**
     * Creates and returns an instance of {@link Log} instance, using the {@link LogFactory#newInstance(String)} with a {@code null} tag.
     *
     * @return {@link Log} instance.
     */
    public static Log newInstance() {
        // A null tag yields an instance that uses the default tag.
        return newInstance(null);
    }

    /**
     * Set custom {@link LogInstanceFactory} to use.
     *
     * @param factory {@link LogInstanceFactory} instance to use - NOT {@code null}.
     */
    public static void setLogInstanceFactory(final LogInstanceFactory factory) {
        // Null is refused here, so a custom factory cannot be cleared by passing null.
        if (factory == null) {
            throw new BMNullArgumentException("factory can not be null.");
        }
        logInstanceFactory = factory;
    }

    /**
     * Creates and returns a new instance of {@link Log} instance.
     *
     * @param tag {@link String} tag associated to the {@link Log} instance (Can be {@code null}).<br/>
     *            <br/>
     *            If the {@code tag} is null or an empty string, the tag {@link DefaultLog#DEFAULT_TAG} is used.
     * @return New {@link Log} instance.
     */
    public static Log newInstance(final String tag) {
        // A default factory is created on first use, so newInstance works without calling init().
        if (logInstanceFactory == null) {
            logInstanceFactory = new DefaultLogInstanceFactory();
        }
        return logInstanceFactory.newInstance(tag);
    }
}
