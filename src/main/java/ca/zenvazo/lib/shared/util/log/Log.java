package ca.zenvazo.lib.shared.util.log;

/**
 * Logger of one tag; instances come from {@link LogFactory#newInstance(String)}.
 */
public interface Log {

    boolean addLogTarget(LogTarget logTarget);

    boolean removeLogTarget(LogTarget logTarget);

    void v(String message);

    void d(String message);

    void i(String message);

    void w(String message);

    void e(String message);

    /**
     * Only d, w and e have a throwable form; v and i take a message alone.
     */
    void d(String message, Throwable throwable);

    void w(String message, Throwable throwable);

    void e(String message, Throwable throwable);
}
