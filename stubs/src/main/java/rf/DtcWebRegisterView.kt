// Stand-in for the UM sign-in SDK's minified web sign-up view contract (package rf, not served here).
package rf

interface DtcWebRegisterView {
    fun closeScreen()
    fun setResultAndClose(isSuccess: Boolean, message: String? = null)
}
