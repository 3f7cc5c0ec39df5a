// Stand-in for the DTC subscription SDK's minified subscription management view contract (package
// managesubscription, not served here).
package managesubscription

interface ManageSubscriptionView {
    fun finishWithError(toastMessage: String)
}
