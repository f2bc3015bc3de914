/*
 * Shows one quote at a time from a fixed in-memory list and lets the user step back and forth with
 * two button handlers, which share the `position` index and the `quoteTv` view. Moving past the
 * tenth quote depends on `isPremiumUser`. That flag starts false and is set only by
 * `BillingHelper` callbacks: the purchase listener and the status queries made in `onCreate` and
 * `onResume`. While it is false, a forward tap from the tenth quote opens `PremiumActivity`
 * instead of advancing. `onCreate` must run first, because it assigns both `quoteTv` and
 * `billingHelper`, which the other methods read.
 */
package com.landeren.neymar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity

class QuotesActivity : ComponentActivity() {


    /**
     * Index of the quote on screen. It starts at 0 to match the text set in `onCreate`, and the
     * two click handlers keep it between 0 and the list size minus 1.
     */
    var position : Int = 0
    /**
     * Assigned in `onCreate`; both click handlers write to it without checking whether it was
     * initialized.
     */
    lateinit var quoteTv : TextView
    /**
     * Built in `onCreate` and reused by `onResume` to query premium status again.
     */
    private lateinit var billingHelper: BillingHelper
    /**
     * Stays false until a billing callback reports otherwise, so the forward limit applies even
     * while the first status query is still pending.
     */
    private var isPremiumUser: Boolean = false

    /**
     * Quotes are shown in list order, and the premium check in `onClickNextQuoteBtn` counts
     * positions in this same list.
     */
    var intialQuotesList = listOf<String>(
        "I always want to be the best version of myself",
        "Football is my passion, my life, my dream",
        "I want to leave my mark on football history",
        "I play for the love of the game, not just the fame",
        "You have to work hard every day to achieve greatness",
        "I’m still learning, every match, every training session",
        "My ambition is to win everything I can",
        "The World Cup was a dream come true",
        "Pressure is part of the job, and I embrace it",
        "I want to inspire the next generation of kids",
        "I don’t play to be second best",
        "My goal is to keep pushing my limits",
        "Every time I step on the pitch, I want to win",
        "I'm never satisfied, I always want more",
        "Speed is my strength, but I work on everything",
        "I try to stay humble, no matter the success",
        "Criticism is part of football. It motivates me",
        "I look up to great players but I want to write my own story",
        "I dream big and work harder",
        "I'm here to win titles and make history",
        "Nothing is given — you have to earn it",
        "I play for my country, my family, and the fans",
        "The pitch is where I feel most free",
        "Records are meant to be broken",
        "I respect all players, but I fear no one",
        "I try to improve every day, every moment",
        "I'm proud to represent France",
        "I’m living my dream but I still have so much to achieve",
        "Teamwork is everything in football",
        "The love of fans gives me energy",
        "I’m grateful, but I’m not done yet",
        "My family keeps me grounded",
        "To be a great player, you have to be consistent",
        "Talent gets you started, but work keeps you going",
        "I’m never afraid to take risks on the pitch",
        "You have to believe in yourself even when others don’t",
        "I want to be remembered as someone who gave everything",
        "Every game is a chance to prove myself",
        "I try to learn from my mistakes and move forward",
        "I never settle, I always want to improve",
        "My goal is to be a legend of the game",
        "Respect the game and the game will respect you",
        "I want to make history — not follow it",
        "I'm just getting started",
        "I don't compare myself to others — I focus on my path",
        "Football unites people, and I want to be part of that",
        "Giving back is part of who I am",
        "You win as a team, you lose as a team",
        "Being a role model is a responsibility I take seriously",
        "I never forget where I came from",
        "I play with my heart and soul",
        "Challenges make you stronger",
        "I’m not perfect, but I give my all",
        "Records don't motivate me — legacy does",
        "Stay focused, stay humble, stay hungry",
        "My dream is not to be a good player, but a great one",
        "The more you win, the more they expect",
        "I take every game as a final",
        "I enjoy every minute on the pitch",
        "Football is about joy, not just competition",
        "I’m happy when the team wins — that’s what matters",
        "Adversity reveals your true character",
        "You don't need to speak when your performance speaks for you",
        "The greatest motivation is the will to be better",
        "I don’t play for records, I play for trophies",
        "I never forget the kid who dreamed of this life",
        "I always try to stay calm under pressure",
        "Every goal I score is for the fans",
        "To play with legends is a blessing",
        "Your mindset decides how far you’ll go",
        "I’m my biggest critic and motivator",
        "Football gave me everything — now I give back",
        "I focus on actions, not words",
        "I want to win the Ballon d’Or one day",
        "Every moment is a chance to grow",
        "Dreams don't work unless you do",
        "Speed thrills, but it's the mind that wins matches",
        "I always try to keep my feet on the ground",
        "The harder the battle, the sweeter the victory",
        "I learn more from defeats than wins",
        "I'm just a kid from Bondy who never gave up",
        "To be great, you must challenge greatness",
        "I try to enjoy the journey, not just the destination",
        "You can't score without the team behind you",
        "Football is emotion, passion, and pride",
        "The fans are the heartbeat of football",
        "My story is still being written",
        "I treat every training session like a final",
        "I am not afraid of failure — it's part of success",
        "Every shirt I wear, I wear with pride",
        "I'm grateful for the talent, but I work for results",
        "I aim to be an example for young players",
        "Nothing is impossible with hard work",
        "I fight for every ball, every second",
        "Legacy is more important than statistics",
        "I'm proud to be French and represent my roots",
        "I respect the game too much to take shortcuts",
        "I let my feet do the talking",
        "The more you learn, the more you grow",
        "Greatness requires sacrifice",
        "You can lose a game, but not your passion",
        "My ambition is bigger than fear",
        "I’m always chasing the next goal",
        "Football has taught me discipline, respect, and resilience",
        "I’m still far from where I want to be"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotes)

        // Any exception during setup is logged and swallowed, so the activity stays open, but
        // `quoteTv` or `billingHelper` may be left unassigned.
        try {
            quoteTv = findViewById(R.id.idQuoteTv)
            // Shows the first quote so the screen matches the initial `position` of 0.
            quoteTv.text = intialQuotesList[0]

            // The purchase listener overwrites the flag whenever a purchase update arrives, so it
            // can change while the user is browsing.
            billingHelper = BillingHelper(
                context = this,
                onPurchaseUpdated = { isPremium ->
                    isPremiumUser = isPremium
                },
            )
            // The connection is started here before the first status query below.
            billingHelper.startBillingConnection()

            // The status arrives in a callback rather than as a return value. Until it comes back,
            // the user is treated as free. On error, only a log entry is written and the flag
            // keeps its previous value.
            billingHelper.checkIfUserIsPremium(
                callback = { isPremium ->
                    isPremiumUser = isPremium
                },
                onError = { errorMessage ->
                    Log.e("QuotesSubscriptionError", "Error checking premium status in QuotesActivity: ${errorMessage.message}")
                }
            )
        } catch (e: Exception) {
            Log.e("QuotesActivity", "Error in onCreate()", e)
        }



    }


    override fun onResume() {
        super.onResume()
        // The query only runs while the user is still treated as free. For example, after
        // returning from `PremiumActivity`, the status is checked again, but once the user is
        // premium, later resumes skip the call.
        if (!isPremiumUser) {
            billingHelper.checkIfUserIsPremium(
                callback = { isPremium ->
                    isPremiumUser = isPremium
                },
                onError = { errorMessage ->
                    Log.e("QuotesActivitySubscriptionError", "Error checking premium status in QuotesActivity OnResume: ${errorMessage.message}")
                }
            )
        }

    }

    /**
     * Moves back one quote. For example, at position 3 it shows the quote at index 2. At position
     * 0 it only logs, so the index never goes below zero.
     */
    fun onClickPreviousQuoteBtn(view: View) {

        if(position > 0){
            position--
            quoteTv.setText(intialQuotesList[position])

        }
        else{
            Log.d("TAG","Reach First Record")
        }

    }

    fun onClickNextQuoteBtn(view: View) {

        // Read on every tap, so the upper bound follows the current list size.
        var len : Int = intialQuotesList.size
        // Advancing is only allowed while another quote follows. At the last index the tap just
        // logs.
        if(position < (len-1)){

            // Free users can only browse the first ten quotes
            if(position >= 9 && !isPremiumUser){
                // At position 9, which is the tenth quote, a free user's tap opens the premium
                // screen and `position` stays at 9. A premium user's tap moves on to index 10.
                showPremiumDialog()

            }
            else{
                // This branch also handles every tap for free users at positions 0 through 8,
                // which is how they reach index 9.
                position++
                quoteTv.setText(intialQuotesList[position])
            }

        }
        else{
            Log.d("TAG","Reached Last Record")
        }
    }

    /**
     * Opens the purchase screen without finishing this activity. When the user comes back,
     * `onResume` re-checks premium status and the same quote is still shown.
     */
    fun showPremiumDialog() {
        val intent = Intent(this, PremiumActivity::class.java)
        startActivity(intent)
    }

}
