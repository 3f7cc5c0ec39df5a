package ca.zenvazo.lib.shared.util.log;

/**
 * Default implementation of {@link LogInstanceFactory}.
 */
@Deprecated
class DefaultLogInstanceFactory implements LogInstanceFactory {

    @Override
    public Log newInstance(final String tag) {
        // Going through DefaultLog.newInstance starts the shared worker thread if it is not
        // running.
        return DefaultLog.newInstance(tag);
    }
}
