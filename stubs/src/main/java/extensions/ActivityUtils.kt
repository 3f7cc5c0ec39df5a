// Stand-in for the DTC subscription SDK's minified activity helpers (package extensions, not served here).
package extensions

object ActivityUtils {
    fun interactionName(type: Class<*>): String = type.simpleName
}
