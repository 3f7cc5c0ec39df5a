// Stand-in for the DTC subscription SDK's minified presenter base (package presentation, not served here).
package presentation

open class ActivityPresenter
