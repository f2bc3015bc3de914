/*
 * Plays quiz sets and reads QuizActivity's private lists through reflection. The quizId extra
 * chooses the set, and a missing one gives quizList1. Each answer toasts Great Job! or Wrong
 * answer and updates the score. The last answer hides the question and options and shows the final
 * score with a tier greeting and icon.
 */
package com.landeren.neymar

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.landeren.neymar.data.Quiz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class QuizActivityTest : AppTest() {
    private val options = listOf(R.id.btnOption1, R.id.btnOption2, R.id.btnOption3, R.id.btnOption4)

    private fun quiz(quizId: String?) = start<QuizActivity>(
        Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java).putExtra("quizId", quizId)
    )

    @Suppress("UNCHECKED_CAST")
    private fun QuizActivity.set(field: String) =
        QuizActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this) as List<Quiz>

    private fun QuizActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Answers the shown set, the first [right] questions rightly and the rest wrongly. */
    private fun QuizActivity.answer(right: Int) {
        val questions = set("quizList")
        questions.forEachIndexed { index, question ->
            assertEquals(question.question, text(R.id.questionTv))
            // A wrong pick is the next option, wrapping at 4: a right answer of 3 gives option 0.
            val pick = if (index < right) question.correctAnswerIndex else (question.correctAnswerIndex + 1) % 4
            click(options[pick])
            assertEquals(if (index < right) "Great Job!" else "Wrong answer", ShadowToast.getTextOfLatestToast())
            // After question index i the score is min(i + 1, right), so right = 3 gives 1, 2, 3,
            // 3; the last question is skipped because the final score replaces it.
            if (index < questions.lastIndex) assertEquals("Score: ${minOf(index + 1, right)}", text(R.id.scoreTv))
        }
    }

    @Test
    fun setIsAskedToTheEndAndScored() {
        val activity = quiz("quiz2")
        assertEquals(activity.set("quizList2"), activity.set("quizList"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.greetingLt).visibility)
        activity.answer(10)
        assertEquals("Your Score: 10/10", activity.text(R.id.scoreTv))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.questionLt).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.optionsLt).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.greetingLt).visibility)
        activity.findViewById<Button>(R.id.takeOtherQuizBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutQuizIdTheFirstSetIsPlayed() {
        val activity = quiz(null)
        assertEquals(activity.set("quizList1"), activity.set("quizList"))
    }

    @Test
    fun greetingFollowsTheScoreTier() {
        // Gives the right answers and greeting text per tier: 8 gives top 1%, 5 gives top 20%, 3
        // gives top 70% and 2 gives Nice Try!.
        val tiers = listOf(
            Triple("quiz9", 8, "top 1%"), Triple("quiz3", 5, "top 20%"), Triple("quiz4", 3, "top 70%"), Triple("quiz5", 2, "Nice Try!")
        )
        for ((quizId, right, greeting) in tiers) {
            val activity = quiz(quizId)
            val size = activity.set("quizList").size
            activity.answer(right)
            assertEquals("Your Score: $right/$size", activity.text(R.id.scoreTv))
            assertTrue(activity.text(R.id.greetingTv), activity.text(R.id.greetingTv).contains(greeting))
            // createdFromResId names the drawable the icon came from, so 3 or more right shows the
            // trophy and 2 shows the thumb.
            val icon = shadowOf(activity.findViewById<ImageView>(R.id.greetingIconIv).drawable).createdFromResId
            assertEquals(if (right > 2) R.drawable.trophy else R.drawable.thumb_up, icon)
        }
    }
}
