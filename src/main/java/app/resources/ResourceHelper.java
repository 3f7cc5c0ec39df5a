package app.resources;

public abstract class ResourceHelper {

    /**
     * Does nothing and has no side effects, so calling it is always harmless.
     */
    public static void noop() {}
}
