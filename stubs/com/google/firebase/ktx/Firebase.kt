// Stand-in for Firebase (com.google.firebase), which no registry here serves: the entry point that
// PremiumActivity reads its analytics from. Nothing is configured and nothing is sent anywhere.
package com.google.firebase.ktx

object Firebase
