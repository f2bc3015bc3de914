/*
 * Shows a fixed list of text facts one at a time and lets the user step back and forth through
 * them with two button handlers that move a shared position index. Moving forward past the tenth
 * fact depends on the isPremiumUser flag. The flag starts false and is changed only by
 * BillingHelper callbacks: the status listener given to its constructor, a check made in onCreate,
 * and a check repeated in onResume until the user is premium. A free user who asks for the
 * eleventh fact is sent to PremiumActivity, and position does not change.
 */
package com.landeren.neymar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity

class FactsActivity : ComponentActivity() {
    /**
     * Facts in display order. Index 0 is shown on launch, and indices 0 to 9 are open to every
     * user; any index from 10 up needs isPremiumUser to be true.
     */
    var intialFactsList: List<String> = listOf(
        "Neymar was born on February 5, 1992 in Mogi das Cruzes, Brazil", "His full name is Neymar da Silva Santos Júnior", "Neymar began playing football at a young age influenced by his father",
        "He joined Santos FC’s youth academy at age 11", "Neymar made his professional debut for Santos at just 17 years old", "He scored 14 goals in 48 matches during his debut season with Santos",
        "Neymar won the Copa Libertadores with Santos in 2011", "He was named the South American Footballer of the Year in 2011 and 2012", "He signed with FC Barcelona in 2013",
        "Neymar formed a legendary attacking trio with Messi and Suárez known as 'MSN'", "He won the treble with Barcelona in the 2014–2015 season", "Neymar scored in the 2015 UEFA Champions League Final",
        "In 2017, he transferred to Paris Saint-Germain (PSG) for a record €222 million", "That transfer made him the most expensive footballer in history", "He has won multiple Ligue 1 titles with PSG",
        "Neymar wears jersey number 10 for PSG and Brazil", "He made his debut for Brazil's senior national team in 2010", "Neymar scored on his international debut against the United States",
        "He was the top scorer for Brazil in the 2014 FIFA World Cup until he got injured", "Neymar led Brazil to win the gold medal in the 2016 Olympics", "He is among the top all-time goal scorers for the Brazil national team",
        "Neymar has represented Brazil in multiple Copa America tournaments", "He was part of the squad that won the 2013 FIFA Confederations Cup", "Neymar is known for his dribbling, flair, and creativity on the ball",
        "His playing style is influenced by Brazilian legends like Pelé and Ronaldinho", "Neymar has a strong social media presence with millions of followers", "He is one of the most marketable athletes in the world",
        "Neymar has endorsement deals with brands like Puma and Red Bull", "He has been featured on the cover of multiple FIFA video games", "Neymar has his own charity institute focused on helping underprivileged youth",
        "He is a fan of comic books and even has a tattoo of Spider-Man", "Neymar has a son named Davi Lucca, born in 2011", "He is known for his distinctive hairstyles throughout his career",
        "He has a tattoo of his sister Rafaella’s face on his arm", "Neymar has a close relationship with his family, especially his mother and sister", "He scored his 100th professional goal at age 20",
        "Neymar has been nominated for the Ballon d’Or multiple times", "He is one of the youngest Brazilians to reach 50 international goals", "Neymar speaks Portuguese, Spanish, and some English",
        "His favorite music genres are samba and Brazilian funk", "Neymar is also a fan of poker and has participated in poker tournaments", "He appeared in the movie xXx: Return of Xander Cage",
        "Neymar is known for his charity work and philanthropy", "His favorite Brazilian club is Santos FC", "He often celebrates goals with his signature 'hang loose' hand gesture",
        "Neymar was the most fouled player in the 2018 World Cup", "He is listed among Time magazine’s 100 most influential people", "He scored his 400th career goal in 2020",
        "Neymar's PSG debut was against Guingamp, where he scored and assisted", "He scored a hat-trick in the Champions League against Celtic in 2017", "Neymar helped PSG reach their first UEFA Champions League final in 2020",
        "He has scored goals in every major club competition", "Neymar has been compared to legends like Pelé and Romário", "He reached 100 appearances for PSG in 2021",
        "Neymar was included in FIFA FIFPro World XI multiple times", "He is one of the youngest players to captain Brazil", "Neymar is known for his flair moves like the rainbow flick",
        "His father also acted as his agent for most of his career", "He is a practicing Christian and often thanks God in his celebrations", "Neymar has over 200 career club goals",
        "He has won domestic cups in Brazil, Spain, and France", "Neymar once wore a Batman mask during a goal celebration", "He is the third-highest scorer in Brazil’s history behind Pelé and Ronaldo",
        "Neymar has scored goals in both El Clásico and Le Classique", "He was named La Liga Player of the Month in November 2015", "His idol growing up was Robinho",
        "Neymar has donated to COVID-19 relief efforts in Brazil", "He played a key role in the 6–1 comeback win over PSG with Barcelona in 2017", "Neymar has never won a Ballon d'Or but is considered a top contender",
        "He is known for his flashy lifestyle off the field", "He was a cover athlete for PES and FIFA video games", "Neymar played futsal as a child, which developed his technical skills",
        "He was a nominee for Best FIFA Men’s Player", "Neymar has been injured multiple times in his career", "He has been named in UEFA Champions League Squad of the Season",
        "Neymar was the youngest player to play for Brazil in the 2010 World Cup cycle", "He owns a luxury yacht and private jet", "Neymar has a personal logo resembling the letters NJR",
        "His favorite number growing up was 11", "Neymar starred in several commercials with Cristiano Ronaldo and Messi", "He often visits children's hospitals as part of his charity work",
        "He scored four goals in a single match against Rayo Vallecano in 2015", "Neymar scored his first hat-trick for PSG in 2018", "He is known for playing FIFA and Call of Duty online",
        "Neymar captained Brazil during the 2016 Olympics", "He missed the 2019 Copa America due to injury but Brazil won the title", "Neymar is one of the fastest players in world football",
        "His Instagram is among the most followed accounts globally", "He has a tattoo of the Champions League trophy", "He is a big fan of basketball and often attends NBA games",
        "Neymar has expressed interest in becoming a professional poker player post-retirement", "He has had public feuds with teammates and media but remains highly respected", "Neymar became Brazil’s all-time top scorer in World Cup qualifying matches",
        "He scored 20 goals in his first Ligue 1 season", "He once assisted all four goals in a PSG match", "His dribbling style draws comparisons to futsal legends",
        "Neymar has featured in Netflix documentaries about football", "His most common injury has been to his right ankle", "He was in the top 10 of Forbes' highest-paid athletes list",
        "Neymar helped PSG win a domestic quadruple in 2019–2020", "He has spoken openly about mental health challenges in football", "He was named Ligue 1 Player of the Year in 2018",
        "He often celebrates with dances from Brazilian culture", "Neymar’s net worth is estimated in the hundreds of millions", "He is still considered one of the best footballers of his generation"
    )

    /**
     * Assigned in onCreate and then written by both navigation handlers, so its text always
     * matches the fact at position.
     */
    lateinit var factTv: TextView
    /**
     * Created in onCreate and used again in onResume for repeat checks.
     */
    private lateinit var billingHelper: BillingHelper
    /**
     * Starts false and stays false until a billing callback reports otherwise. While a check is
     * still pending or has failed, the user is treated as free.
     */
    private var isPremiumUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facts)
        try {
            // The lookup needs the layout set by setContentView just above, so these two calls
            // must stay in this order.
            factTv = findViewById<TextView>(R.id.idFactTv)
            // Index 0 matches position's starting value of 0, so the text on screen and the index
            // agree before any click.
            factTv.text = intialFactsList[0]  // Display the first fact initially

            // Initialize BillingHelper after setContentView()
            billingHelper = BillingHelper(this, { premiumStatus ->
                isPremiumUser = premiumStatus
            })
            // Called before checkIfUserIsPremium, and that order is kept here.
            billingHelper.startBillingConnection() // Start billing connection early

            // The result comes back through the callback and not as a return value, so
            // isPremiumUser can still be false when the first clicks arrive. An error only gets
            // logged, so the user stays free.
            billingHelper.checkIfUserIsPremium(
                callback = { premium ->
                    isPremiumUser = premium
                },
                onError =  { error ->
                    Log.e("FactsActivitySubscriptionError", "Error checking premium status in FactsActivity: ${error.message}")
                }
            )



        } catch (e: Exception) {
            // Any exception from the steps above is logged and swallowed. The activity stays open
            // with whatever those steps had already set before the failure.
            Log.e("FactsActivity", "Error in onCreate()", e)
        }
    }

    /**
     * Index of the fact now on screen. It starts at 0 and the handlers keep it between 0 and the
     * list's last index.
     */
    var position: Int = 0
    /**
     * Runs after onCreate and again each time the activity comes back to the front, for example
     * after returning from PremiumActivity. A premium status reported then unlocks the later facts
     * without restarting the screen.
     */
    override fun onResume() {
        super.onResume()
        // Check and update premium status again while the user isn't premium
        if (!isPremiumUser) {
            // Skipped once the flag is true, so from here a premium user is never checked again.
            billingHelper.checkIfUserIsPremium(
                callback = { premium ->
                    isPremiumUser = premium
                },
                onError = { error ->
                    Log.e("FactsActivitySubscriptionError", "Error checking premium status in FactsActivity OnResume: ${error.message}")
                }
            )
        }
    }

    /**
     * The View parameter is not used; the handler depends only on position.
     */
    fun onClickPreviousFactBtn(view: View) {
        // At index 0 there is nothing earlier to show, so only a debug line is logged and both
        // position and text stay the same.
        if (position > 0) {
            position--
            val previousFact = intialFactsList[position]
            factTv.text = previousFact
        } else {
            Log.d("TAG", "Reach First Record")
        }
    }

    /**
     * The View parameter is unused, as in the previous handler.
     */
    fun onClickNextFactBtn(view: View) {
        // The last valid index is size - 1, so this stops position from running past the end. At
        // that index the click only logs.
        if (position < intialFactsList.size - 1) {
            // Limit free users to 10 facts
            if (position >= 9 && !isPremiumUser) {
                showPremiumDialog()
                // Returning before the increment leaves position and the text unchanged. When the
                // user comes back, the same tenth fact is still shown.
                return
            }
            position++
            factTv.text = intialFactsList[position]
        } else {
            Log.d("TAG", "Reached Last Record")
        }
    }

    /**
     * Opens the PremiumActivity screen rather than a dialog. The paywall is one more activity on
     * the back stack, so pressing back returns to this screen and its onResume runs the premium
     * check again.
     */
    fun showPremiumDialog() {

        // Open the premium subscription screen
        startActivity(Intent(this, PremiumActivity::class.java))

    }
}
