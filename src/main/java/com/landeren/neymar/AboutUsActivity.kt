/*
 * Shows the about-us screen and wires four buttons so that each opens a fixed web address with an
 * ACTION_VIEW intent, leaving the choice of app to the system. Each click handler catches
 * ActivityNotFoundException on its own, so a device with nothing able to open the link gets a log
 * entry and a short toast instead of a crash.
 */
package com.landeren.neymar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.activity.ComponentActivity

class AboutUsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        // The outer try covers only the view lookups and listener setup. A button missing from the
        // layout throws when its listener is set, so that button and the ones set after it get no
        // listener, the error is logged below, and the screen itself stays open.
        try {
            val btnFacebook = findViewById<Button>(R.id.btn_facebook)
            val btnInstagram = findViewById<Button>(R.id.btn_instagram)
            val btnLinkedIn = findViewById<Button>(R.id.btn_linkedin)
            val btnYouTube = findViewById<Button>(R.id.btn_youtube)

            btnFacebook.setOnClickListener {
                try {
                    val uri = Uri.parse("https://www.facebook.com/examplecompany/")
                    // Uri.parse does not validate the address, and startActivity throws only when
                    // no installed app handles the VIEW intent. The catch below turns that case
                    // into a toast.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Log.e("AboutUsActivity", "No activity found to handle Intent", e)
                    Toast.makeText(this, "Please install a Browser(Chrome)", Toast.LENGTH_SHORT).show()
                }
            }

            btnInstagram.setOnClickListener {
                try {
                    val uri = Uri.parse("https://www.instagram.com/examplecompany/")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Log.e("AboutUsActivity", "No activity found to handle Intent", e)
                    Toast.makeText(this, "Please install a Browser(Chrome)", Toast.LENGTH_SHORT).show()
                }
            }

            btnLinkedIn.setOnClickListener {
                try {
                    val uri = Uri.parse("https://www.linkedin.com/company/examplecompany/")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Log.e("AboutUsActivity", "No activity found to handle Intent", e)
                    Toast.makeText(this, "Please install a Browser(Chrome)", Toast.LENGTH_SHORT).show()
                }
            }

            btnYouTube.setOnClickListener {
                try {
                    val uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Log.e("AboutUsActivity", "No activity found to handle Intent", e)
                    Toast.makeText(this, "Please install a Browser(Chrome)", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Log.e("AoutUsActivity", "Error in onCreate()", e)
        }
    }
}
