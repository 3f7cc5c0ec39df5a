package ca.zenvazo.lib.shared.util.log;

/**
 * Instance factory class for {@link Log}.
 */
@Deprecated
public interface LogInstanceFactory {

    /**
     * Creates a new instance of {@link Log} instance.
     *
     * @param tag {@link String} tag to associate to the {@link Log} instance (Can be {@code null}).
     * @return New {@link Log} instance.
     */
    Log newInstance(String tag);
}
