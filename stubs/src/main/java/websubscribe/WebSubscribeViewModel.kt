// Stand-in for the DTC subscription SDK's minified web subscription view model (package websubscribe, not served
// here): no subscription service is reached, so a page message subscribes no one.
package websubscribe

class WebSubscribeViewModel {
    fun release() {}

    fun onWebMessage(url: String) {}
}
