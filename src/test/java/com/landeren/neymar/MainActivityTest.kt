/*
 * Checks the home screen: its six button labels, the premium button reading Subscribed once a
 * purchase exists (including one made after start and seen on resume), each entry's target
 * activity, and the Videos layout.
 */
package com.landeren.neymar

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {
    private fun MainActivity.premiumLabel() = findViewById<Button>(R.id.premiumBtn).text.toString()

    @Test
    fun homeScreenShowsItsSixButtons() {
        val activity = start<MainActivity>()
        val labels = listOf(R.id.wallpapersBtn, R.id.quotesBtn, R.id.factsBtn, R.id.quizBtn, R.id.videosBtn, R.id.premiumBtn)
            .map { activity.findViewById<Button>(it).text.toString() }
        assertEquals(listOf("Wallpapers", "Quotes", "Facts", "Quiz", "Videos", "Premium"), labels)
    }

    @Test
    fun premiumUserReadsSubscribed() {
        becomePremium()
        assertEquals("Subscribed", start<MainActivity>().premiumLabel())
    }

    @Test
    fun resumeChecksAgainWhileNotPremium() {
        // The first status check runs while the user is free; the purchase comes after it, so only
        // the check on resume can turn the label to Subscribed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        becomePremium()
        controller.pause().resume()
        idle()
        assertEquals("Subscribed", controller.get().premiumLabel())
    }

    @Test
    fun eachHomeEntryOpensItsScreen() {
        val activity = start<MainActivity>()
        // Holds the six buttons plus the idTVAboutLandeRen view, each mapped to the activity its
        // tap must start; nextStarted takes each intent off the queue, so taps don't mix.
        val screens = mapOf(
            R.id.wallpapersBtn to GalleryActivity::class.java, R.id.quotesBtn to QuotesActivity::class.java,
            R.id.factsBtn to FactsActivity::class.java, R.id.quizBtn to QuizCategoryActivity::class.java,
            R.id.videosBtn to VideosActivity::class.java, R.id.premiumBtn to PremiumActivity::class.java,
            R.id.idTVAboutLandeRen to AboutUsActivity::class.java
        )
        for ((id, screen) in screens) {
            activity.click(id)
            assertEquals(screen.name, activity.nextStarted()?.component?.className)
        }
    }

    @Test
    fun videosShowsItsLayout() {
        val activity = start<VideosActivity>()
        // The first child of android.R.id.content is the root of activity_videos, whose first
        // child must be a TextView reading Videos.
        val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("Videos", (page.getChildAt(0) as TextView).text.toString())
    }
}
