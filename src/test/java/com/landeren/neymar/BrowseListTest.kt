/*
 * Each test builds one screen, reads the list it shows and taps its buttons. A free user starts at
 * index 0 and can't go back past it, which logs "Reach First Record" under tag TAG. Nine taps
 * reach index 9, and the tenth keeps index 9 and starts PremiumActivity. A premium user walks to
 * the last item, which logs "Reached Last Record", and nothing is started.
 */
package com.landeren.neymar

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** Quotes and facts: the same walk through a list, free users stopping at the tenth item. */
class BrowseListTest : AppTest() {
    /**
     * Binds one screen's class, its text and button ids, and a reader for its list, so one walk
     * serves both quotes and facts.
     */
    private class Screen<T : Activity>(
        val type: Class<T>, val textId: Int, val previousId: Int, val nextId: Int, val list: (T) -> List<String>
    )

    private val quotes = Screen(QuotesActivity::class.java, R.id.idQuoteTv, R.id.idPreviousQuoteBtn, R.id.idNextQuoteBtn) { it.intialQuotesList }
    private val facts = Screen(FactsActivity::class.java, R.id.idFactTv, R.id.idPreviousFactBtn, R.id.idNextFactBtn) { it.intialFactsList }

    private fun <T : Activity> freeUserStopsAtTheTenth(screen: Screen<T>) {
        val activity = Robolectric.buildActivity(screen.type).setup().get().also { idle() }
        val list = screen.list(activity)
        val shown = { activity.findViewById<TextView>(screen.textId).text.toString() }
        assertEquals(list[0], shown())
        activity.click(screen.previousId)
        assertEquals(list[0], shown())
        // ShadowLog keeps the test's logs, so this single entry means the first-item guard logged
        // once and nothing else used tag TAG.
        assertEquals(listOf("Reach First Record"), ShadowLog.getLogsForTag("TAG").map { it.msg })
        repeat(9) { activity.click(screen.nextId) }
        assertEquals(list[9], shown())
        assertNull(activity.nextStarted())
        activity.click(screen.nextId)
        assertEquals(list[9], shown())
        assertEquals(PremiumActivity::class.java.name, activity.nextStarted()?.component?.className)
        activity.click(screen.previousId)
        assertEquals(list[8], shown())
    }

    private fun <T : Activity> premiumUserReachesTheLast(screen: Screen<T>) {
        becomePremium()
        val activity = Robolectric.buildActivity(screen.type).setup().get().also { idle() }
        val list = screen.list(activity)
        val shown = { activity.findViewById<TextView>(screen.textId).text.toString() }
        // Reaching the last item takes list.size - 1 taps, so the final tap goes one past the end
        // and must change nothing.
        repeat(list.size) { activity.click(screen.nextId) }
        assertEquals(list.last(), shown())
        assertEquals("Reached Last Record", ShadowLog.getLogsForTag("TAG").last().msg)
        assertNull(activity.nextStarted())
    }

    @Test
    fun quotesFreeUserStopsAtTheTenth() = freeUserStopsAtTheTenth(quotes)

    @Test
    fun quotesPremiumUserReachesTheLast() = premiumUserReachesTheLast(quotes)

    @Test
    fun factsFreeUserStopsAtTheTenth() = freeUserStopsAtTheTenth(facts)

    @Test
    fun factsPremiumUserReachesTheLast() = premiumUserReachesTheLast(facts)
}
