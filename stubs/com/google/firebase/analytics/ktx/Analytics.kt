// Stand-in for Firebase Analytics' Kotlin extension, which no registry here serves: one
// FirebaseAnalytics for the app, made without a context or configuration.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
