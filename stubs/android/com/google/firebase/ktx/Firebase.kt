// Stand-in for Firebase's Kotlin entry point `Firebase` (no registry here serves firebase-ktx):
// the object that `Firebase.messaging` hangs off.
package com.google.firebase.ktx

object Firebase
