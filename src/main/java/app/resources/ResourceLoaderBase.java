package app.resources;

/**
 * This class has no members. It exists only as a type to extend.
 */
public abstract class ResourceLoaderBase {
}
