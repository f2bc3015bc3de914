// Stand-in for Firebase Analytics, which no registry here serves and whose service can't be had:
// logEvent records the event in the log (Logcat, tag FirebaseAnalytics) and sends nothing anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    object Param {
        const val ITEM_NAME = "item_name"
    }

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString { "$it=${params.getString(it)}" }
        Log.i("FirebaseAnalytics", "Logging event: $name, params: {$values}")
    }
}
