// Stand-in for firebase-common-ktx (not served by Maven Central): the receiver object of the Firebase ktx extensions.
package com.google.firebase.ktx

object Firebase
