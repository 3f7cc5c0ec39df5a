// Stand-in for the UM sign-in SDK's minified presenter base (package jf, not served here).
package jf

open class BasePresenter
