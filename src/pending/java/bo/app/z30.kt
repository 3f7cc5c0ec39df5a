package bo.app

import com.braze.support.i_2
import org.json.JSONObject

/**
 * Helper class that calculates the hash of a request.
 */
class z30(
    @JvmField val a: n80,
    @JvmField val b: HashMap<String, String>,
    @JvmField val c: JSONObject,
) : () -> String {

    override fun invoke(): String {
        val requestArgs = arrayOf(
            a,
            b,
            c
        )
        // Reading the field loads and initializes i_2
        i_2.a
        // Starting at 1 keeps the product equal to the first hash after one step; overflow simply
        // wraps.
        var hash = 1L
        for (arg in requestArgs) {
            hash *= arg.hashCode().toLong()
        }
        // A zero hash from any argument makes the whole result "0".
        return java.lang.Long.toHexString(hash)
    }
}
