package ca.zenvazo.jasper.common.utils;

/**
 * This class has no members, so it cannot be instantiated and offers nothing to call.
 */
public abstract class CommonUtils {

}
