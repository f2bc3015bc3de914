/*
 * Quiz picker with ten buttons, each opening QuizActivity with a quizId extra from quiz1 to
 * quiz10. The first two quizzes open for everyone. Quizzes 3 to 10 open only while isPremiumUser
 * is true and otherwise send the user to PremiumActivity. The flag starts false and is set by
 * BillingHelper, either by the status check in onCreate or by a purchase update, so a tap that
 * lands before the check answers is treated as non-premium.
 */
package com.landeren.neymar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.activity.ComponentActivity

class QuizCategoryActivity : ComponentActivity() {
    /**
     * Read on every tap of quizzes 3 to 10, so the gate follows the latest value written by the
     * billing callbacks.
     */
    private var isPremiumUser = false
    private lateinit var billingHelper: BillingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_category)

        try {
            // The ids takeQuiz1Btn through takeQuiz10Btn map in order onto the quizId values quiz1
            // through quiz10 in the listeners below.
            val quiz1Btn = findViewById<Button>(R.id.takeQuiz1Btn)
            val quiz2Btn = findViewById<Button>(R.id.takeQuiz2Btn)
            val quiz3Btn = findViewById<Button>(R.id.takeQuiz3Btn)
            val quiz4Btn = findViewById<Button>(R.id.takeQuiz4Btn)
            val quiz5Btn = findViewById<Button>(R.id.takeQuiz5Btn)
            val quiz6Btn = findViewById<Button>(R.id.takeQuiz6Btn)
            val quiz7Btn = findViewById<Button>(R.id.takeQuiz7Btn)
            val quiz8Btn = findViewById<Button>(R.id.takeQuiz8Btn)
            val quiz9Btn = findViewById<Button>(R.id.takeQuiz9Btn)
            val quiz10Btn = findViewById<Button>(R.id.takeQuiz10Btn)

            // Initialize BillingHelper
            billingHelper = BillingHelper(this,
                onPurchaseUpdated = { isPremium ->
                    isPremiumUser = isPremium
                }
            )

            billingHelper.startBillingConnection()

            // A failed check only logs, so the premium quizzes stay locked unless a purchase
            // update later sets the flag.
            billingHelper.checkIfUserIsPremium({ isPremium ->
                isPremiumUser = isPremium
            }, { exception ->
                Log.e("QCategorySubscriptionError", "Error checking premium status in MainActivity: ${exception.message}")
            })

            // Handle button clicks
            quiz1Btn.setOnClickListener {
                // quizId is the extra key handed to QuizActivity. Quizzes 1 and 2 skip the premium
                // check entirely.
                val intent = Intent(this, QuizActivity::class.java)
                intent.putExtra("quizId", "quiz1")
                startActivity(intent)
            }

            quiz2Btn.setOnClickListener {
                val intent = Intent(this, QuizActivity::class.java)
                intent.putExtra("quizId", "quiz2")
                startActivity(intent)
            }

            quiz3Btn.setOnClickListener {
                // Example: with isPremiumUser false, a tap here calls showPremiumDialog and quiz3
                // does not open. Unlike MainActivity, this screen runs no new check when it
                // resumes.
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz3")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            quiz4Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz4")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            quiz5Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz5")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            quiz6Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz6")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            quiz7Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz7")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            quiz8Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz8")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            quiz9Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz9")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

            // Last gated quiz. Any further quiz would need its own button and a listener that
            // follows this same check-then-open pattern.
            quiz10Btn.setOnClickListener {
                if (isPremiumUser){
                    val intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("quizId", "quiz10")
                    startActivity(intent)
                } else{
                    showPremiumDialog()
                }
            }

        } catch (e: Exception) {
            // Log the exception and handle the error gracefully
            Log.e("QuizCategoryActivity", "Error in onCreate()", e)
        }
    }

    /**
     * Opens PremiumActivity as a full screen, not a dialog. Every gated quiz button calls it when
     * the user is not premium.
     */
    fun showPremiumDialog(): Unit {
        startActivity(Intent(this, PremiumActivity::class.java))
    }
}
