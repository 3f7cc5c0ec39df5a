// Stand-in for the DTC subscription SDK's minified web subscription view contract (package websubscribe, not
// served here).
package websubscribe

interface WebSubscribeView {
    fun finishWithError(toastMessage: String?)
}
