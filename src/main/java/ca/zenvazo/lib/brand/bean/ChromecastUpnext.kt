package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * Cast configuration.
 */
data class ChromecastUpnext(
    val isEnabled: Boolean,
    val bgColor: String,
    val namespace: String
) : Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after fields change; a new value
     * makes old streams fail to deserialize.
     */
    companion object {
        private const val serialVersionUID = 234983569234L
    }
}
