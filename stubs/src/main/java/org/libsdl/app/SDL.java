// Stand-in for SDL2 (the native layer of the NexPlayer/ZaldeNex engine, a device-level renderer): no native library here; loading does nothing
package org.libsdl.app;

public final class SDL {
    public static void loadLibrary(String libraryName) { }

    /**
     * SDL2 registers its native JNI methods here; in this stub nothing is registered.
     */
    public static void setupJNI() { }

    public static void initialize() { }
}
