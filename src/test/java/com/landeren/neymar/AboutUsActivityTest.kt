/*
 * Checks the four link buttons in the order of buttons: each tap starts one ACTION_VIEW intent for
 * its page, or, when nothing can handle it, starts nothing and shows the browser toast.
 */
package com.landeren.neymar

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AboutUsActivityTest : AppTest() {
    private val buttons = listOf(R.id.btn_facebook, R.id.btn_instagram, R.id.btn_linkedin, R.id.btn_youtube)

    @Test
    fun socialButtonsOpenTheirPages() {
        val activity = start<AboutUsActivity>()
        val opened = buttons.map { id ->
            activity.click(id)
            // nextStarted removes the intent from Robolectric's queue, so each tap is read once,
            // in button order.
            activity.nextStarted()!!.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
        }
        assertEquals(
            listOf(
                "https://www.facebook.com/examplecompany/", "https://www.instagram.com/examplecompany/",
                "https://www.linkedin.com/company/examplecompany/", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
            ),
            opened
        )
    }

    @Test
    fun withoutBrowserAskForOne() {
        val activity = start<AboutUsActivity>()
        // checkActivities(true) makes Robolectric fail startActivity for intents that nothing
        // installed resolves, as on a device with no browser.
        shadowOf(activity.application).checkActivities(true)
        for (id in buttons) {
            activity.click(id)
            assertNull(activity.nextStarted())
            assertEquals("Please install a Browser(Chrome)", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(buttons.size, ShadowToast.shownToastCount())
    }
}
