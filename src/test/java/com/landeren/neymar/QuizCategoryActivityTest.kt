/*
 * Taps the ten quiz buttons in order and lists what each starts: a free user gets quiz1, quiz2 and
 * then PremiumActivity for the other eight, and a premium user gets quiz1 to quiz10.
 */
package com.landeren.neymar

import org.junit.Assert.assertEquals
import org.junit.Test

class QuizCategoryActivityTest : AppTest() {
    private val buttons = listOf(
        R.id.takeQuiz1Btn, R.id.takeQuiz2Btn, R.id.takeQuiz3Btn, R.id.takeQuiz4Btn, R.id.takeQuiz5Btn,
        R.id.takeQuiz6Btn, R.id.takeQuiz7Btn, R.id.takeQuiz8Btn, R.id.takeQuiz9Btn, R.id.takeQuiz10Btn
    )

    /** What each button opens: the started screen's simple name, with its quizId where it has one. */
    private fun opened(): List<String> {
        val activity = start<QuizCategoryActivity>()
        return buttons.map { id ->
            activity.click(id)
            val intent = activity.nextStarted()!!
            // shortClassName is relative to the package, hence the removed dot; listOfNotNull
            // drops a missing quizId, as on PremiumActivity's intent.
            listOfNotNull(intent.component!!.shortClassName.removePrefix("."), intent.getStringExtra("quizId")).joinToString(" ")
        }
    }

    @Test
    fun freeUserTakesTheFirstTwoQuizzes() {
        assertEquals(listOf("QuizActivity quiz1", "QuizActivity quiz2") + List(8) { "PremiumActivity" }, opened())
    }

    @Test
    fun premiumUserTakesEveryQuiz() {
        becomePremium()
        assertEquals((1..10).map { "QuizActivity quiz$it" }, opened())
    }
}
