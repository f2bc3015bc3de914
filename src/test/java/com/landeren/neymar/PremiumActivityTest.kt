/*
 * Checks PremiumActivity with the stub billing client. Prices put on sale fill the subscribe
 * labels, and a premium user sees only the already-subscribed button. A tap logs one analytics
 * event and launches that product's flow. A completed yearly purchase thanks the user, finishes
 * the screen and leaves home reading Subscribed.
 */
package com.landeren.neymar

import android.view.View
import android.widget.Button
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class PremiumActivityTest : AppTest() {
    private fun PremiumActivity.button(id: Int) = findViewById<Button>(id)

    @Test
    fun offersShowThePricesThatBillingReports() {
        // Both products go on sale before start, so the screen's price query finds them.
        BillingClient.putOnSale("yearly_premium", BillingClient.ProductType.SUBS, "49.99 €")
        BillingClient.putOnSale("monthly_premium", BillingClient.ProductType.SUBS, "4.99 €")
        val activity = start<PremiumActivity>()
        idleUntil {
            activity.button(R.id.btnSubscribeYearly).text == "Subscribe for 49.99 € / year" &&
                activity.button(R.id.btnSubscribeMonthly).text == "Subscribe for 4.99 € / month"
        }
        assertEquals(View.GONE, activity.button(R.id.btnAlreadySubscribed).visibility)
    }

    @Test
    fun premiumUserSeesAlreadySubscribed() {
        becomePremium()
        start<MainActivity>()
        val activity = start<PremiumActivity>()
        idleUntil { activity.button(R.id.btnAlreadySubscribed).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.button(R.id.btnSubscribeYearly).visibility)
        assertEquals(View.GONE, activity.button(R.id.btnSubscribeMonthly).visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun monthlyTapLogsAndLaunchesMonthlyFlow() {
        BillingClient.putOnSale("monthly_premium", BillingClient.ProductType.SUBS, "4.99 €")
        val activity = start<PremiumActivity>()
        activity.click(R.id.btnSubscribeMonthly)
        idleUntil { BillingClient.launchedFlows.isNotEmpty() }
        assertEquals(listOf("monthly_premium"), BillingClient.launchedFlows)
        assertEquals(
            listOf("Logging event: neymar_subscription_month_btn_clicked, params: {item_name=monthly_subscription}"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        )
        assertFalse(activity.isFinishing)
    }

    @Test
    fun completedYearlyPurchaseThanksClosesAndHomeReadsSubscribed() {
        BillingClient.putOnSale("yearly_premium", BillingClient.ProductType.SUBS, "49.99 €")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = start<PremiumActivity>()
        // home is left stopped behind the premium screen, so its label must refresh when it
        // restarts and resumes.
        home.pause().stop()
        activity.click(R.id.btnSubscribeYearly)
        idleUntil { BillingClient.launchedFlows.isNotEmpty() }
        assertEquals(listOf("yearly_premium"), BillingClient.launchedFlows)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").single().msg.contains("neymar_subscription_year_btn_clicked"))
        // The stub hands this purchase to the client that launched the last flow, the one from the
        // yearly tap.
        BillingClient.completePurchase("yearly_premium", BillingClient.ProductType.SUBS)
        idleUntil { activity.isFinishing }
        assertEquals("You are a Premium member, Thank you for subscribing!", ShadowToast.getTextOfLatestToast())
        // A single toast: the USER_CANCELED update that the stub posts at launch adds none.
        assertEquals(1, ShadowToast.shownToastCount())
        home.restart().resume()
        idle()
        assertEquals("Subscribed", home.get().findViewById<Button>(R.id.premiumBtn).text.toString())
    }
}
