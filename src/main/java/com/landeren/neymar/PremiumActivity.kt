/*
 * Subscription screen offering yearly and monthly plans through BillingHelper. onCreate builds the
 * helper with a completion callback that closes the screen, then starts the connection. On a
 * worker thread it checks premium status and fetches both plan prices to label the buttons. An
 * already-premium user sees the two purchase buttons replaced by an already-subscribed button. The
 * two click handlers log an analytics event and launch the purchase flow for the product id that
 * matches the one used in the price lookup.
 */
package com.landeren.neymar

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.concurrent.thread

class PremiumActivity : ComponentActivity() {
    private var isPremiumUser = false
    private lateinit var billingHelper: BillingHelper
    /**
     * Firebase Analytics instance, used only by the two subscribe click handlers.
     */
    val analytics = Firebase.analytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        try {
            val btnSubscribeYearly = findViewById<Button>(R.id.btnSubscribeYearly)
            val btnSubscribeMonthly = findViewById<Button>(R.id.btnSubscribeMonthly)
            val btnAlreadySubscribed = findViewById<Button>(R.id.btnAlreadySubscribed)


            // onPurchaseCompleted closes this screen after a purchase, which returns the user to
            // the screen that opened it.
            billingHelper = BillingHelper(this,
                onPurchaseUpdated = { isPremium ->
                    isPremiumUser = isPremium
                },
                onPurchaseCompleted = {
                    Toast.makeText(this, "You are a Premium member, Thank you for subscribing!", Toast.LENGTH_LONG)
                        .show()
                    runOnUiThread {
                        // finish is posted to the UI thread, so the screen closes there even when
                        // the completion callback arrives on another thread.
                        finish()
                    }
                }
            )

            // Start the billing connection
            billingHelper.startBillingConnection()

            // Check premium status in a background thread
            thread {
                // These calls are issued from the worker thread. The callbacks change views and
                // show toasts, so the thread they actually run on is decided by BillingHelper.
                billingHelper.checkIfUserIsPremium({ isPremium ->
                    isPremiumUser = isPremium

                    // An existing subscriber gets only the already-subscribed button instead of
                    // the two purchase options.
                    if(isPremiumUser){
                        btnSubscribeYearly.visibility = View.GONE
                        btnSubscribeMonthly.visibility = View.GONE
                        btnAlreadySubscribed.visibility = View.VISIBLE
                    }
                }, { exception ->
                    Log.e("PremiumActivitySubscriptionError", "Error checking premium status PremiumActivity: ${exception.message}")
                    // A failed status check tells the user to check the connection and then closes
                    // the screen without offering the plans.
                    Toast.makeText(this, "Please check your Internet and try again.", Toast.LENGTH_LONG).show()
                    finish()
                })

                // Fetch and update yearly premium price
                billingHelper.getFormattedPrice("yearly_premium", { price ->
                    if (!price.isNullOrEmpty()) {
                            // The layout's default button text stays when the price is null or
                            // empty. yearly_premium is the same product id that
                            // onClickSubscribeYearlyBtn launches.
                            btnSubscribeYearly.text = "Subscribe for $price / year"
                    }
                }, { exception ->
                    Log.e("PremiumActYearPriceError", "Error fetching yearly premium price: ${exception.message}")
                })

                // Fetch and update monthly premium price
                billingHelper.getFormattedPrice("monthly_premium", { price ->
                    if (!price.isNullOrEmpty()) {
                            btnSubscribeMonthly.text = "Subscribe for $price / month"
                    }
                }, { exception ->
                    Log.e("PremiumActMonthPriceError", "Error fetching monthly premium price PremiumActivity: ${exception.message}")
                })
            }


        } catch (e: Exception) {
            // Log the exception and handle the error gracefully
            Log.e("PremiumActivity", "Error in onCreate()", e)
        }
    }

    /**
     * Logs a click event with the item name yearly_subscription, then starts the purchase flow for
     * yearly_premium. The outcome returns through the callbacks given to BillingHelper in
     * onCreate, and a completed purchase closes this screen.
     */
    fun onClickSubscribeYearlyBtn(view: View) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "yearly_subscription")
        analytics.logEvent("neymar_subscription_year_btn_clicked", bundle)

        val subscriptionType = "yearly_premium"
        billingHelper.launchSubscription(this, subscriptionType)
    }

    /**
     * Same flow as the yearly handler, with monthly_subscription as the analytics item name and
     * monthly_premium as the product that is purchased.
     */
    fun onClickSubscribeMonthlyBtn(view: View) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "monthly_subscription")
        analytics.logEvent("neymar_subscription_month_btn_clicked", bundle)

        val subscriptionType = "monthly_premium"
        billingHelper.launchSubscription(this, subscriptionType)
    }
}
