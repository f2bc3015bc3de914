/*
 * Shows the activity_videos layout on creation and holds no state, listeners or other behaviour.
 */
package com.landeren.neymar

import android.os.Bundle
import androidx.activity.ComponentActivity

class VideosActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos)
    }
}
