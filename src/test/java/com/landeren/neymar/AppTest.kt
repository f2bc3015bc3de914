package com.landeren.neymar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each test starts with a store that has nothing on sale and no purchases: a free user. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun freshStore() = BillingClient.reset()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, giving the app's own threads up to ten seconds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The test's own purchase of the monthly subscription. */
    fun becomePremium() = BillingClient.completePurchase("monthly_premium", BillingClient.ProductType.SUBS)

    inline fun <reified T : Activity> start(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity
}
