// Stand-in for the DTC subscription SDK's minified subscription management view model (package
// managesubscription, not served here): no subscription service is reached.
package managesubscription

class ManageSubscriptionViewModel
