// Stand-in for the UM sign-in SDK's minified web sign-up view model (package wg, not served here):
// no account service is reached, so a signed-up user is not kept.
package wg

class DtcWebRegisterViewModel {
    fun reset() {}

    fun updateUser(user: String) {}
}
