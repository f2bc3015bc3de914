/*
 * Runs a multiple-choice quiz screen: onCreate reads a quiz id from the launching intent, binds
 * the views and hands the id to loadQuiz. loadQuiz picks one of ten question lists, each shuffled
 * once when the activity is built, and either shows the question at currentIndex or, past the end,
 * swaps to a summary with the final score and a greeting. Each option button's click listener
 * updates score, advances currentIndex and calls loadQuiz again. So one screen is redrawn per
 * answer rather than through a loop. currentIndex and score live only in this activity instance.
 */
package com.landeren.neymar

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity

import com.landeren.neymar.data.Quiz

/**
 * Plays one quiz set per launch; the set is chosen by the "quizId" string extra, and the
 * back-to-list button simply closes the screen.
 */
class QuizActivity : ComponentActivity() {
    /**
     * Position in quizList of the question on screen; it goes up by one on every answer, right or
     * wrong, and once it equals quizList.size loadQuiz shows the summary instead.
     */
    private var currentIndex = 0
    /**
     * Count of correct answers so far; it is read both by the live score line and by the summary's
     * greeting tiers.
     */
    private var score = 0

    /**
     * The view fields below are assigned once in onCreate; as lateinit properties, reading any of
     * them before that assignment throws.
     */
    private lateinit var scoreLt: LinearLayout
    private lateinit var greetingLt: LinearLayout
    private lateinit var questionLt: LinearLayout
    private lateinit var optionsLt: LinearLayout
    private lateinit var questionText: TextView
    /**
     * Button order matters: the button at index i shows option i, and that same i is compared with
     * the question's correct index.
     */
    private lateinit var optionButtons: List<Button>
    private lateinit var scoreText: TextView
    private lateinit var greetingIconIv: ImageView
    private lateinit var greetingText: TextView
    /**
     * Closes the activity when tapped, so a new quiz needs a fresh launch with another id.
     */
    private lateinit var takeOtherQuizBtn: Button

    /**
     * Builds the screen and starts the first question; the try block covers view lookup and the
     * first loadQuiz call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        // Any exception here is logged under the "Quiz Activity" tag instead of ending the app,
        // leaving whatever the layout already shows.
        try {
            // A missing extra falls back to "quiz1", so launching without an id still plays the
            // first set.
            val quizId = intent.getStringExtra("quizId") ?: "quiz1"
            // The target type for findViewById is inferred from the declared field type, so no
            // explicit type argument is needed here.
            scoreLt = findViewById(R.id.scoreLt)
            greetingLt = findViewById(R.id.greetingLt)
            questionLt = findViewById(R.id.questionLt)
            optionsLt = findViewById(R.id.optionsLt)
            questionText = findViewById<TextView>(R.id.questionTv)
            optionButtons = listOf(
                findViewById<Button>(R.id.btnOption1),
                findViewById<Button>(R.id.btnOption2),
                findViewById<Button>(R.id.btnOption3),
                findViewById<Button>(R.id.btnOption4)
            )
            scoreText = findViewById<TextView>(R.id.scoreTv)
            greetingIconIv = findViewById(R.id.greetingIconIv)
            greetingText = findViewById<TextView>(R.id.greetingTv)
            // apply returns the button itself, so the field holds the button after its listener is
            // attached.
            takeOtherQuizBtn = findViewById<Button>(R.id.takeOtherQuizBtn).apply {
                this.setOnClickListener {
                    finish()
                }
            }
            // The first call shows question 0, since currentIndex starts at zero.
            loadQuiz(quizId)
        } catch (e: Exception) {
            // Reached for failures inside onCreate only; exceptions thrown later from click
            // listeners are not caught here.
            Log.e("Quiz Activity", "Error in onCreate()", e)
        }
    }

    /**
     * Redraws the whole screen for the current state; it is called once from onCreate and again
     * from each option click, so each answer ends with a fresh call.
     */
    private fun loadQuiz(quizId: String) {
        // The when is re-run on every call and reassigns the same already-shuffled list each time,
        // so question order stays fixed during one quiz; an id outside "quiz1" to "quiz10" leaves
        // quizList as it was.
        when(quizId) {
            "quiz1" -> quizList = quizList1
            "quiz2" -> quizList = quizList2
            "quiz3" -> quizList = quizList3
            "quiz4" -> quizList = quizList4
            "quiz5" -> quizList = quizList5
            "quiz6" -> quizList = quizList6
            "quiz7" -> quizList = quizList7
            "quiz8" -> quizList = quizList8
            "quiz9" -> quizList = quizList9
            "quiz10" -> quizList = quizList10
        }
        // Example: quizList1 has 10 entries, so indexes 0 to 9 show questions and the eleventh
        // call, with currentIndex 10, goes to the summary branch.
        if (currentIndex < quizList.size) {
            val q = quizList[currentIndex]
            questionText.text = q.question
            // Each option string goes to the button with the same index; a question with more than
            // four options would index past optionButtons, and every Quiz listed here has exactly
            // four.
            q.options.forEachIndexed { i, s ->
                optionButtons[i].text = s
                // Every call replaces the listener of each button, so a click is always judged
                // against the question now shown, captured as q.
                optionButtons[i].setOnClickListener {
                    // Options are never shuffled, only the question order, so the stored index
                    // still points at the intended option string.
                    if (i == q.correctAnswerIndex) {
                        // The live score line is only rewritten on a correct answer; until the
                        // first one it keeps the layout's own text.
                        score++
                        scoreText.text = "Score: $score"
                        // Inside this lambda this refers to the activity, which serves as the
                        // Toast's context.
                        Toast.makeText(this, "Great Job!", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show()
                    }
                    // Advancing before the reload is what moves the screen forward; after the last
                    // question this call lands in the else branch.
                    currentIndex++
                    loadQuiz(quizId)
                }
            }
        } else {
            // Overwrites the live "Score: n" text with the final score over the set's length; for
            // example 6 right in quizList9 shows 6/9.
            scoreText.text = "Your Score: $score/${quizList.size}"
            // Hiding the question and option layouts leaves only the score, greeting and close
            // button for the user to act on.
            questionLt.visibility = View.GONE
            optionsLt.visibility = View.GONE

            // Tiers use absolute counts with strict greater-than, whatever the set's length: 8 or
            // more gives the top 1% text, 5 to 7 the 20% text, 3 or 4 the 70% text, and 0 to 2 the
            // fallback.
            if (score > 7) {
                greetingText.text = "Congrats!\n You are among the top 1%.\n A True Neymar Fan"
            } else if (score > 4) {
                // Example: a score of 5 fails score > 7 and passes score > 4, so this text is
                // shown.
                greetingText.text = "Congrats!\n You are among the top 20%.\n A True Neymar Fan"
            } else if (score > 2) {
                // Example: a score of 3 fails score > 4 and passes score > 2, so this text is
                // shown.
                greetingText.text = "Congrats!\n You are among the top 70%.\n A True Neymar Fan"
            } else{
                // Only this lowest tier swaps the greeting image; the higher tiers keep whatever
                // image the layout sets.
                greetingIconIv.setImageResource(R.drawable.thumb_up)
                greetingText.text = "Nice Try!\n  Keep it up"
            }
            // The greeting block is made visible only here, after its text and image are set.
            greetingLt.visibility = View.VISIBLE
        }
    }

    // Fallback used when the quiz id matches none of the sets below.
    private var quizList = listOf(
        Quiz("What is Neymar's full name?", listOf("Neymar da Silva Santos Júnior", "Neymar Ronaldo", "Neymar Silva", "Neymar Alves"), 0)
    )

    /**
     * Set for id "quiz1", with ten questions; shuffled() returns the questions in random order
     * once per activity instance, as the property is initialised.
     */
    private var quizList1 = listOf(
        Quiz("What is Neymar's full name?", listOf("Neymar da Silva Santos Júnior", "Neymar Ronaldo", "Neymar Silva", "Neymar Alves"), 0),
        Quiz("Which country does Neymar represent?", listOf("Argentina", "Brazil", "Portugal", "Spain"), 1),
        Quiz("What position does Neymar usually play?", listOf("Goalkeeper", "Defender", "Midfielder", "Forward"), 3),
        Quiz("Which club did Neymar join after leaving Santos FC?", listOf("Barcelona", "PSG", "Real Madrid", "Chelsea"), 0),
        Quiz("In which year did Neymar join Paris Saint-Germain (PSG)?", listOf("2015", "2016", "2017", "2018"), 2),
        Quiz("What was Neymar's jersey number at Barcelona?", listOf("10", "11", "7", "9"), 1),
        Quiz("How much was Neymar's transfer fee to PSG?", listOf("€150 million", "€222 million", "€200 million", "€180 million"), 1),
        Quiz("What is Neymar’s birth year?", listOf("1991", "1992", "1990", "1993"), 1),
        Quiz("What is Neymar's son's name?", listOf("David", "Davi Lucca", "Lucas", "Mateo"), 1),
        Quiz("Which Olympic Games did Neymar win gold in?", listOf("2012 London", "2016 Rio", "2020 Tokyo", "2008 Beijing"), 1)
    ).shuffled()

    /**
     * Set for id "quiz2", with ten questions, in a random order fixed for this activity instance.
     */
    private var quizList2 = listOf(
        Quiz("Against which team did Neymar score his first World Cup goal?", listOf("Croatia", "Mexico", "Cameroon", "Chile"), 0),
        Quiz("How many goals did Neymar score in the 2014 World Cup?", listOf("2", "4", "5", "6"), 2),
        Quiz("Which year did Neymar make his debut for Brazil's senior team?", listOf("2010", "2011", "2009", "2012"), 0),
        Quiz("Which brand has Neymar been most famously associated with?", listOf("Adidas", "Nike", "Puma", "Reebok"), 2),
        Quiz("Which number does Neymar usually wear for Brazil?", listOf("7", "10", "11", "9"), 1),
        Quiz("Who were Neymar's famous attacking partners at Barcelona?", listOf("Suárez and Messi", "Benzema and Ronaldo", "Mbappé and Messi", "Hazard and Benzema"), 0),
        Quiz("What Brazilian club did Neymar start his professional career with?", listOf("Flamengo", "Palmeiras", "Santos", "São Paulo"), 2),
        Quiz("Which team did Neymar face in his PSG debut?", listOf("Toulouse", "Guingamp", "Lille", "Marseille"), 1),
        Quiz("What is Neymar's primary foot?", listOf("Left", "Right", "Both", "Ambidextrous"), 1),
        Quiz("How many goals did Neymar score at Santos?", listOf("104", "136", "150", "95"), 1)
    ).shuffled()

    /**
     * Set for id "quiz3", with ten questions; each correct index refers to the option list in its
     * written order.
     */
    private var quizList3 = listOf(
        Quiz("Which video game franchise features Neymar as a playable character?", listOf("FIFA", "PES", "NBA 2K", "Fortnite"), 3),
        Quiz("Which league does Neymar currently play in as of 2024?", listOf("Ligue 1", "La Liga", "Saudi Pro League", "Serie A"), 2),
        Quiz("What is Neymar’s height?", listOf("1.75m", "1.78m", "1.80m", "1.73m"), 1),
        Quiz("Which former Brazilian legend is Neymar often compared to?", listOf("Pelé", "Ronaldo", "Ronaldinho", "All of the above"), 3),
        Quiz("How many goals did Neymar score in the 2013 Confederations Cup?", listOf("3", "4", "5", "6"), 2),
        Quiz("Which club did Neymar reportedly reject before joining Barcelona?", listOf("Manchester United", "Real Madrid", "Chelsea", "Bayern Munich"), 1),
        Quiz("Which year did Neymar win the UEFA Champions League with Barcelona?", listOf("2014", "2015", "2016", "2013"), 1),
        Quiz("Who coached Neymar at Barcelona during the 2014–15 treble-winning season?", listOf("Luis Enrique", "Pep Guardiola", "Ernesto Valverde", "Tito Vilanova"), 0),
        Quiz("Which of these is a signature skill move of Neymar?", listOf("Elastico", "Cruyff Turn", "Rabona", "Panenka"), 0),
        Quiz("What is Neymar's zodiac sign?", listOf("Capricorn", "Pisces", "Aquarius", "Leo"), 2)
    ).shuffled()

    /**
     * Set for id "quiz4", with ten questions, shuffled once when the activity is constructed.
     */
    private var quizList4 = listOf(
        Quiz("Who did Neymar dedicate his Olympic gold medal to in 2016?", listOf("Family", "God", "Brazilian people", "His son"), 2),
        Quiz("Neymar shares a close friendship with which fellow Brazilian player?", listOf("Casemiro", "Thiago Silva", "Dani Alves", "Vinícius Jr."), 2),
        Quiz("What was Neymar’s jersey number at Santos?", listOf("7", "10", "11", "17"), 1),
        Quiz("In which competition did Neymar suffer a back injury in 2014?", listOf("World Cup", "Copa America", "Confederations Cup", "Champions League"), 0),
        Quiz("Who injured Neymar during the 2014 World Cup?", listOf("Zúñiga", "Chiellini", "Piqué", "Kompany"), 0),
        Quiz("How many goals did Neymar score in the 2016 Olympic final?", listOf("0", "1", "2", "3"), 1),
        Quiz("Which team did Brazil beat in the 2016 Olympic final?", listOf("Germany", "Argentina", "Mexico", "Spain"), 0),
        Quiz("Neymar scored a famous goal against which club in the 6–1 comeback win in UCL 2017?", listOf("Bayern Munich", "Arsenal", "PSG", "Juventus"), 2),
        Quiz("What is Neymar's sister’s name?", listOf("Bianca", "Rafaella", "Lucia", "Camila"), 1),
        Quiz("Neymar made his senior debut for Santos at what age?", listOf("16", "17", "18", "15"), 1)
    ).shuffled()

    /**
     * Set for id "quiz5", with ten questions; only the question order is randomised, never the
     * options.
     */
    private var quizList5 = listOf(
        Quiz("Neymar's father was also involved in which field?", listOf("Football", "Boxing", "Tennis", "Acting"), 0),
        Quiz("Which year did Neymar win his first La Liga title?", listOf("2013", "2014", "2015", "2016"), 2),
        Quiz("Which team did Neymar score a hat trick against in the 2013 Confederations Cup?", listOf("Italy", "Japan", "Spain", "Uruguay"), 1),
        Quiz("How many goals did Neymar score in his first season at PSG?", listOf("19", "21", "28", "30"), 2),
        Quiz("What’s the name of Neymar’s charity institute?", listOf("Neymar Jr. Foundation","Instituto Neymar Jr.", "Neymar Kids", "Futuro Neymar"), 1),
        Quiz("Which Brazilian city was Neymar born in?", listOf("São Paulo", "Rio de Janeiro", "Mogi das Cruzes", "Brasília"), 2),
        Quiz("In what year did Neymar appear on the Time 100 list?", listOf("2014", "2016", "2017", "2013"), 1),
        Quiz("What language does Neymar speak besides Portuguese?", listOf("French", "English", "Spanish", "All of the above"), 3),
        Quiz("What did Neymar famously do in the 2018 World Cup that caused memes?", listOf("Scored from midfield", "Cried after match", "Overacted fouls", "Missed penalty"), 2),
        Quiz("What is Neymar's gaming alias?", listOf("Njr", "NeyMaster", "NeyGamer", "Ney10"), 0)
    ).shuffled()

    /**
     * Set for id "quiz6", with ten questions, in a random order fixed for this activity instance.
     */
    private var quizList6 = listOf(
        Quiz("How many goals has Neymar scored for Brazil (as of 2024)?", listOf("70", "77", "85", "65"), 1),
        Quiz("Who did Neymar surpass to become Brazil’s all-time top scorer?", listOf("Zico", "Romário", "Pelé", "Ronaldo"), 2),
        Quiz("Which famous rapper did Neymar appear with in a music video?", listOf("Drake", "Snoop Dogg", "MC Guimê", "Travis Scott"), 2),
        Quiz("What is Neymar’s favorite pastime outside football?", listOf("Golf", "Gaming", "Painting", "Cooking"), 1),
        Quiz("In which Netflix documentary series did Neymar appear?", listOf("Neymar: The Perfect Chaos","Inside Neymar", "Beyond Football", "Neymar Unleashed"), 0),
        Quiz("Which famous pop star did Neymar briefly date?", listOf("Selena Gomez", "Shakira", "Bruna Marquezine", "Ariana Grande"), 2),
        Quiz("How many hat-tricks has Neymar scored for Brazil (as of 2024)?", listOf("3", "4", "5", "6"), 2),
        Quiz("What tattoo does Neymar have on his neck?", listOf("Cross", "Lion", "Son’s name", "Wings"), 1),
        Quiz("Neymar once dyed his hair which of these colors?", listOf("Green", "Pink", "Purple", "Blue"), 1),
        Quiz("What board game has Neymar been seen playing competitively?", listOf("Monopoly", "Poker", "Chess", "Backgammon"), 1)
    ).shuffled()

    /**
     * Set for id "quiz7", with ten questions, shuffled once when the activity is constructed.
     */
    private var quizList7 = listOf(
        Quiz("Which fashion brand has Neymar collaborated with?", listOf("Gucci", "Balenciaga", "Diesel", "Louis Vuitton"), 2),
        Quiz("What religion does Neymar openly follow?", listOf("Catholicism", "Evangelical Christianity", "Buddhism", "Islam"), 1),
        Quiz("Which actor has Neymar appeared with in a movie cameo?", listOf("The Rock", "Vin Diesel", "Chris Hemsworth", "Tom Cruise"), 1),
        Quiz("Neymar made a cameo in which action movie?", listOf("Fast & Furious 7", "John Wick 2", "xXx: Return of Xander Cage", "Mission Impossible 6"), 2),
        Quiz("Who was Neymar’s coach at PSG during his transfer in 2017?", listOf("Unai Emery", "Thomas Tuchel", "Pochettino", "Luis Enrique"), 0),
        Quiz("Which of these is Neymar’s idol?", listOf("Messi", "Pelé", "Ronaldo Nazário", "Ronaldinho"), 3),
        Quiz("Neymar once played in a charity match with which tennis star?", listOf("Nadal", "Federer", "Djokovic", "Thiem"), 0),
        Quiz("Which award did Neymar win in South America in 2011?", listOf("Ballon d'Or", "South American Footballer of the Year", "Golden Boy", "FIFA Puskás"), 1),
        Quiz("Neymar won the FIFA Puskás Award for a goal scored in which year?", listOf("2011", "2012", "2010", "2013"), 0),
        Quiz("What club did Neymar reportedly want to return to in 2019?", listOf("Santos", "Barcelona", "Juventus", "Chelsea"), 1)
    ).shuffled()

    /**
     * Set for id "quiz8", with ten questions; each correct index refers to the option list in its
     * written order.
     */
    private var quizList8 = listOf(
        Quiz("Which former Barcelona president signed Neymar?", listOf("Laporta","Bartomeu", "Rosell", "Font"), 2),
        Quiz("Which of these tournaments has Neymar never won?", listOf("Olympics", "Copa America", "Champions League", "World Cup"), 3),
        Quiz("Who is Neymar's favorite superhero?", listOf("Spider-Man", "Iron Man", "Batman", "Hulk"), 0),
        Quiz("Which footwear brand did Neymar switch to after Nike?", listOf("Reebok", "Adidas", "Puma", "Under Armour"), 2),
        Quiz("What number jersey did Neymar wear during the 2022 World Cup?", listOf("11", "10", "7", "9"), 1),
        Quiz("Which coach did Neymar reportedly have tensions with at PSG?", listOf("Tuchel", "Pochettino", "Luis Enrique", "Galtier"), 0),
        Quiz("Which famous Brazilian musician is close friends with Neymar?", listOf("Anitta", "Luan Santana", "MC Guimê", "Ivete Sangalo"), 2),
        Quiz("Which esports team has Neymar shown support for?", listOf("FURIA", "LOUD", "FaZe Clan", "MIBR"), 1),
        Quiz("Neymar broke his ankle during which tournament?", listOf("2022 World Cup", "2021 Copa America", "2019 Ligue 1", "2023 Champions League"), 0),
        Quiz("Which social media platform does Neymar use the most?", listOf("Twitter", "Facebook", "Instagram", "TikTok"), 2)
    ).shuffled()

    /**
     * Set for id "quiz9", with nine questions, so its summary shows a score out of 9 and the top
     * tier needs 8 of 9.
     */
    private var quizList9 = listOf(
        Quiz("Neymar is known for celebrating goals with which gesture?", listOf("Dab", "Heart hands", "Dance", "Prayer hands"), 3),
        Quiz("What jersey number did Neymar wear at PSG after 2021?", listOf("10", "11", "7", "9"), 0),
        Quiz("Neymar’s mother was in the news for dating a man younger than Neymar. What was his profession?", listOf("Model", "Gamer", "TikToker", "Surfer"), 2),
        Quiz("What nickname do Brazilian fans use for Neymar?", listOf("Ney", "Neyzinho", "Juninho", "Neyboy"), 0),
        Quiz("Neymar is often criticized for what on the pitch?", listOf("Shooting", "Diving", "Passing", "Fitness"), 1),
        Quiz("Which streaming platform released Neymar's documentary?", listOf("Amazon Prime", "Netflix", "Disney+", "HBO Max"), 1),
        Quiz("Neymar was the captain of Brazil in which major tournament?", listOf("2014 World Cup", "2016 Olympics", "2022 World Cup", "2019 Copa America"), 1),
        Quiz("Which team eliminated Brazil in the 2022 World Cup?", listOf("Croatia", "Argentina", "France", "Belgium"), 0),
        Quiz("What was Neymar's goal celebration in 2022 dedicated to?", listOf("His sister", "Brazilian fans", "His daughter", "Pelé"), 3)
    ).shuffled()

    /**
     * Set for id "quiz10", with eleven questions, so its summary reads out of 11, while the
     * greeting thresholds stay the same absolute counts; for example 8/11 still reaches the top
     * tier.
     */
    private var quizList10 = listOf(
        Quiz("What is Neymar’s gaming tag?", listOf("NJR10", "Toiss", "NeyJR", "Juninho"), 0),
        Quiz("Which position did Neymar play during his youth days?", listOf("Goalkeeper", "Defender", "Midfielder", "Forward"), 2),
        Quiz("Neymar once imitated which dance move on the pitch?", listOf("Macarena", "Moonwalk", "Samba", "Gangnam Style"), 3),
        Quiz("Which former teammate said Neymar could win the Ballon d'Or?", listOf("Messi", "Suárez", "Iniesta", "Xavi"), 0),
        Quiz("Neymar made a viral appearance in what kind of ad early in his career?", listOf("Perfume", "Shoe", "Phone", "Car"), 1),
        Quiz("What name does Neymar often use for his group of friends?", listOf("Ney Gang", "Toiss", "La Familia", "Bros FC"), 1),
        Quiz("What was Neymar’s hairstyle during the 2014 World Cup?", listOf("Mohawk", "Curly afro", "Buzzcut", "Braids"), 0),
        Quiz("What is Neymar’s favorite number?", listOf("7", "10", "11", "5"), 1),
        Quiz("Neymar once captained Brazil under which coach?", listOf("Tite", "Scolari", "Dunga", "Mano Menezes"), 2),
        Quiz("Which national team did Neymar score a hat-trick against in 2020?", listOf("Peru", "Colombia", "Chile", "Venezuela"), 0),
        Quiz("Which club did Neymar reportedly join in 2023?", listOf("Al-Hilal", "Inter Miami", "Barcelona", "Juventus"), 0)
    ).shuffled()
}
