/*
 * Runs BillingHelper against the stub billing client; statuses collects each premium status
 * reported, and completions counts calls to the second callback. Only a monthly or yearly purchase
 * counts, and an unacknowledged purchase completes once.
 */
package com.landeren.neymar

import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class BillingHelperTest : AppTest() {
    private val statuses = mutableListOf<Boolean>()
    private var completions = 0
    private val helper = BillingHelper(RuntimeEnvironment.getApplication(), { statuses += it }, { completions++ })

    /**
     * The status arrives on a task posted to the main looper, so idle() runs it; null means no
     * answer came.
     */
    private fun checked(): Boolean? {
        var premium: Boolean? = null
        helper.checkIfUserIsPremium({ premium = it }, { throw it })
        idle()
        return premium
    }

    @Test
    fun onlyMonthlyOrYearlyPurchaseCounts() {
        helper.startBillingConnection()
        BillingClient.completePurchase("lifetime_premium", BillingClient.ProductType.SUBS)
        assertEquals(false, checked())
        assertEquals(listOf(false), statuses)
        BillingClient.completePurchase("yearly_premium", BillingClient.ProductType.SUBS)
        assertEquals(true, checked())
        helper.checkSubscriptionStatus()
        idle()
        assertEquals(listOf(false, true), statuses)
    }

    @Test
    fun unacknowledgedPurchaseIsAcknowledgedOnce() {
        helper.startBillingConnection()
        becomePremium()
        assertEquals(true, checked())
        assertEquals(1, completions)
        // The second check leaves completions at 1 because the stub marked the purchase
        // acknowledged in place.
        assertEquals(true, checked())
        assertEquals(1, completions)
    }
}
