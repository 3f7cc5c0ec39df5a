// Stand-in for the UM sign-in SDK's minified core (package hf, not served here): gives the shared
// Json the SDK's screens encode their navigation data with.
package hf

import kotlinx.serialization.json.Json

class UmCore private constructor() {
    class Dependencies {
        fun getJson(): Json = Json
    }

    private val dependencies = Dependencies()

    fun getDependencies(): Dependencies = dependencies

    companion object {
        private val instance = UmCore()

        fun getInstance(): UmCore = instance
    }
}
