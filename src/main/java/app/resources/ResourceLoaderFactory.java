package app.resources;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourceLoaderFactory {

    /**
     * Each call returns a new, empty loader, so callers must keep the instance they add providers
     * to.
     */
    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }
}
