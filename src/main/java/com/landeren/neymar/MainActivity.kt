/*
 * Home screen that sends each button to its feature screen and tracks whether the user has a
 * premium subscription. onCreate builds a BillingHelper, starts its connection, then asks it for
 * premium status, and a positive answer relabels the premium button. onResume repeats the check
 * only while the flag is still false, so a subscription made on another screen can show up when
 * the user comes back here.
 */
package com.landeren.neymar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity() {

    /**
     * Written by both the purchase-update callback and the status-check callback, and false until
     * one of them reports otherwise.
     */
    private var isPremiumUser = false

    private lateinit var billingHelper: BillingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Initialize BillingHelper
        try {
            val wallpapersBtn = findViewById<Button>(R.id.wallpapersBtn)
            val quotesBtn = findViewById<Button>(R.id.quotesBtn)
            val factsBtn = findViewById<Button>(R.id.factsBtn)
            val quizBtn = findViewById<Button>(R.id.quizBtn)
            val videosBtn = findViewById<Button>(R.id.videosBtn)
            val premiumBtn = findViewById<Button>(R.id.premiumBtn)

            // onPurchaseUpdated only stores the flag and does not relabel the button, so the
            // visible label changes only through the status checks in onCreate and onResume.
            billingHelper = BillingHelper(this,
                onPurchaseUpdated = { isPremium ->
                    isPremiumUser = isPremium
                }
            )

            billingHelper.startBillingConnection()

            // Issued right after starting the connection. The success callback receives the
            // premium flag, while the failure callback only logs, leaving the flag unchanged.
            billingHelper.checkIfUserIsPremium({ isPremium ->
                isPremiumUser = isPremium

                if(isPremiumUser){
                    premiumBtn.text = "Subscribed"
                }

            }, { exception ->
                Log.e("MainActivitySubscriptionError", "Error checking premium status in MainActivity: ${exception.message}")
            })

            // Handle button clicks
            wallpapersBtn.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        GalleryActivity::class.java
                    )
                )
            }

            quotesBtn.setOnClickListener {
                startActivity(Intent(this, QuotesActivity::class.java))

            }

            factsBtn.setOnClickListener {
                startActivity(Intent(this, FactsActivity::class.java))
            }

            quizBtn.setOnClickListener {
                startActivity(Intent(this, QuizCategoryActivity::class.java))
            }
            videosBtn.setOnClickListener {
                startActivity(Intent(this, VideosActivity::class.java))
            }
            premiumBtn.setOnClickListener {
                startActivity(Intent(this, PremiumActivity::class.java))
            }
            findViewById<TextView>(R.id.idTVAboutLandeRen).setOnClickListener {
                startActivity(Intent(this, AboutUsActivity::class.java))
            }

        } catch (e: Exception) {
            // Log the exception and handle the error gracefully
            Log.e("MainActivity", "Error in onCreate()", e)
        }
    }

    override fun onResume() {
        super.onResume()

        // Skips the query once premium is known, so only a user who was not premium pays for a
        // re-check on each return to this screen.
        if(!isPremiumUser){
            billingHelper.checkIfUserIsPremium({ isPremium ->
                isPremiumUser = isPremium
                if (isPremiumUser) {
                    // Looks the button up again because the one found in onCreate is a local of
                    // that method.
                    findViewById<Button>(R.id.premiumBtn).text = "Subscribed"
                }
            }, { exception ->
                Log.e("MainActivitySubscriptionError", "Error checking premium status in MainActivity OnResume: ${exception.message}")
            })
        }
    }
}
