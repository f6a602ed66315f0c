/*
 * Shows a full-screen splash with two buttons, one that opens an external store page in a browser
 * and one that moves on to HomeActivity and closes the splash. On every creation it also seeds
 * DataRepository with a fixed list of Video entries, one coroutine per entry, tied to this
 * activity's lifecycle. Both buttons start their activity through logAndStartActivity in the
 * companion object. That helper writes a log line first and only then starts the intent.
 */
package com.torrolia.sofiavideoshd

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager.LayoutParams
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torrolia.sofiavideoshd.entity.Video
import com.torrolia.sofiavideoshd.repo.DataRepository
import com.safedk.android.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {


    /**
     * The address opened by the "more" button. It is parsed into a Uri on each click, not once
     * here.
     */
    val playConsoleLink =
        "https://play.google.com/store/apps/developer?id=Sample+Developer"

    /**
     * Filled in by Hilt during super.onCreate, so it may only be read after that call. getVideos
     * relies on this, since onCreate calls it last.
     */
    @Inject
    lateinit var myRepository: DataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it is where Hilt injects myRepository. Reading the field before this
        // line throws UninitializedPropertyAccessException because the property is lateinit.
        super.onCreate(savedInstanceState)

        // Passing the same flag as both value and mask turns full-screen on for this window
        // without touching any other window flag.
        window.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN)

        // The layout must be set before the findViewById calls below, or they return null and the
        // Button casts fail.
        setContentView(R.layout.activity_splash)

        // Inside these click lambdas, this is the SplashActivity, not the clicked View, so it can
        // be handed straight to logAndStartActivity.
        findViewById<Button>(R.id.more_button).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(playConsoleLink))
            // If no installed app handles ACTION_VIEW for this Uri, startActivity throws
            // ActivityNotFoundException. Nothing on this path catches it.
            logAndStartActivity(this, browserIntent)
        }


        // Unlike the "more" button, this path finishes the splash after starting HomeActivity.
        findViewById<Button>(R.id.start_button).setOnClickListener {
            logAndStartActivity(
                this,
                Intent(this, HomeActivity::class.java)
            )
            // Removes the splash from the back stack, so Back from HomeActivity does not come back
            // here. It also destroys this activity, which cancels any seeding coroutines from
            // getVideos that are still running.
            finish()
        }
        // Runs on every onCreate, including recreation after a configuration change. The same
        // entries are passed to insert again each time the activity is created.
        getVideos()

    }

    /**
     * Builds the seed list in memory, then hands each entry to myRepository.insert. The list has
     * 61 entries but only 59 distinct keys, because two entries appear twice. List order only sets
     * the order in which the coroutines are launched.
     */
    private fun getVideos() {
        val list = arrayListOf<Video>()

        // Each Video is built from two strings: a short key string, then a display title.
        list.add(
            Video(
                "13a8nlGnqMg",
                "PAAGAL BETA 8 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        // This exact key and title are added again further down, so insert receives this video
        // twice.
        list.add(
            Video(
                "YAJLqYa5YMY",
                "PAAGAL BETA 11 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "pZcnvIAL6Ys",
                "SCHOOL TIME 2 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "DIzq9rkSnEs",
                "PAAGAL BETA 9 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "PD43zvLEzkI",
                "MUMMY PAPA 3 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes |Baap Beta Comedy"
            )
        )
        // Also repeated later in the list with the same key and title, so this video is passed to
        // insert twice.
        list.add(
            Video(
                "CS_9QBTetXA",
                "PAAGAL BETA 6 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "EH7pKkv2TTM",
                "MUMMY PAPA 5 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "Z3TJi9uUOkw",
                "MUMMY PAPA 4 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes |Baap Beta Comedy"
            )
        )
        list.add(
            Video(
                "QK_KyaC93-g",
                "PAAGAL BETA 7 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "goXP9Q7BZb0",
                "PAAGAL BETA 4 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "tm2cTl7SMgI",
                "BAAP BETA 4 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "CFdOyJ3WSPc",
                "PAAGAL BETA 46 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "Ag8LeQr_W3M",
                "PAAGAL BETA 45 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        // This title contains Bengali script, so whatever stores or shows titles must handle
        // non-Latin Unicode text.
        list.add(
            Video(
                "q6sc_RNgzhk",
                "Skibkhan - কেন এই পথ নিলে? (Keno Ei Poth Nile) feat. Sakib Rahman | Bangla Rap 2022"
            )
        )
        list.add(
            Video(
                "Vg8BW1EbWPo",
                "PAAGAL BETA 42 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "XfnfyZPBn4Y",
                "PAAGAL BETA 41 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        // Written on one line only because the title is short. It is an ordinary entry like the
        // multi-line ones.
        list.add(Video("RCrE-HfARqo", "MERA BETA | Jokes | CS Bisht Vines | Desi Comedy Videos"))
        list.add(
            Video(
                "NpZELGO-cxg",
                "PAAGAL BETA 40 | Jokes | CS Bisht Vines | Desi Comedy Video | Horror Comedy"
            )
        )
        list.add(Video("3BZhxWdysFU", "PAAGAL BETA 39 | Jokes | CS Bisht Vines | Desi Comedy Video"))
        list.add(
            Video(
                "I9o04nI4Ruc",
                "PAAGAL BETA 38 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "XhOEKvbKjn8",
                "PAAGAL BETA 37 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "8CV4p1UZJ0w",
                "PAAGAL BETA 36 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "Qq0WFyFWQQw",
                "PAAGAL BETA 35 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "mOcSValj4KQ",
                "PAAGAL BETA 29 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "CwAKxlw1fG4",
                "PAAGAL BETA 28 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "QGOzFSyEa7I",
                "PAAGAL BETA 27 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "tnafnHesQCI",
                "PAAGAL BETA 26 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "M8TLscHyo8M",
                "PAAGAL BETA 25 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "B0vwxulIzN4",
                "PAAGAL BETA 24 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "k0-iqy6hJOg",
                "PAAGAL BETA 23 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "Vf74TN383Mo",
                "PAAGAL BETA 22 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "OZnz-yxG_1k",
                "PAAGAL BETA 21 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "px6FHU579t8",
                "PAAGAL BETA 20 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "RPJVutEt7GA",
                "PAAGAL BETA 19 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "WjJ06avgAeM",
                "PAAGAL BETA 18 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "0tWD48Wwqhk",
                "PAAGAL BETA 17 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "OHRXY-n4QRs",
                "PAAGAL BETA 16 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "DcdfzL22WWg",
                "PAAGAL BETA 15 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "tqjD0k2psvg",
                "PAAGAL BETA 14 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "aCuoOxi4dd0",
                "PAAGAL BETA 13 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "QiOM2MoTGcc",
                "PAAGAL BETA 12 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        // The second copy of an entry added near the top of the list, with the same key and title.
        list.add(
            Video(
                "YAJLqYa5YMY",
                "PAAGAL BETA 11 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "C4W8C94jlBM",
                "PAAGAL BETA 10 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        // The second copy of an entry added earlier, with the same key and title as that first
        // one.
        list.add(
            Video(
                "CS_9QBTetXA",
                "PAAGAL BETA 6 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "7X9AMolhfQg",
                "PAAGAL BETA 5 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "p2pg5Qlv5xY",
                "PAHLA PYAR | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "nQEsTKmGryo",
                "KUTTA BABA | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes | Mummy Papa"
            )
        )
        list.add(
            Video(
                "QB5fjthqnno",
                "LOCKDOWN MAI MUMMY PAPA 2 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "e8Ig9ZiJAfU",
                "PAAGAL BETA | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes | Baap Beta Comedy"
            )
        )
        list.add(
            Video(
                "CDhpiFnjQRo",
                "PAHLA PYAAR 4 | Jokes | CS Bisht Vines | Desi Comedy Video | Girlfriend Boyfriend Jokes"
            )
        )
        list.add(
            Video(
                "6P7YUB0buqY",
                "BAAP BETA 3 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes | Mummy Papa"
            )
        )
        list.add(
            Video(
                "p0xvBzeQn04",
                "PAHLA PYAAR 3 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "z_aMHq3RRuI",
                "Pahla Pyaar 2 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "O2RaffRABvE",
                "Comedy Scenes | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "ko3fNDzkjYY",
                "TEACHER KA BAAP | CS Bisht Vines | Comedy Video | School Classroom Jokes"
            )
        )
        list.add(
            Video(
                "rs6MjsELPxc",
                "BAAP BETI | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes"
            )
        )
        // Another single-line entry. The title is short enough to fit on one line, and it is
        // otherwise built like the rest.
        list.add(Video("BmBzWTsdP0U", "BAAP BETA 2 | CS Bisht Vines | Comedy Video | School Classroom Jokes"))
        list.add(
            Video(
                "D_mhkxXs2TE",
                "Ladki Waale | CS Bisht Vines | Comedy | funny video | Cartoon Comedy Video Hindi"
            )
        )
        list.add(
            Video(
                "EFXe-G2vfqU",
                "SCHOOL BHOOT | CS Bisht Vines | School Classroom Comedy | Teacher Student Joke"
            )
        )
        // Same shape as the other entries: the key string first, then the title.
        list.add(Video("oled-KxIzrA", "Joke | CS Bisht Vines | Comedy | funny video 2019 | Cartoon Video"))
        list.add(
            Video(
                "umj1qlBL8ZQ",
                "SANJU | CS Bisht Vines | School Classroom Comedy | Teacher Student Jokes"
            )
        )

        // Launches one coroutine per entry instead of one coroutine looping over the list. Each
        // insert therefore runs and completes on its own, and entries still pending when the
        // lifecycle is destroyed are cancelled.
        list.forEach {
            // lifecycleScope belongs to this activity. Seeding only continues while the splash is
            // alive, and no result or error is reported back to the UI.
            lifecycleScope.launch { myRepository.insert(it) }
        }
    }

    /**
     * A companion member so it can be called without an extra receiver. Both click listeners pass
     * the activity in explicitly.
     */
    companion object {
        // Logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun logAndStartActivity(
            activity: SplashActivity,
            intent: Intent?
        ) {
            // The message is a fixed string, the same for both buttons. It is written before the
            // null check, so a null intent is still logged even though nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/torrolia/sofiavideoshd/SplashActivity;->startActivity(Landroid/content/Intent;)V")
            // The intent parameter is nullable. Both callers in this class pass a freshly built,
            // non-null Intent, so this early return only matters to other callers.
            if (intent == null) {
                return
            }
            // Starts the target as a new activity on top of the caller. Any exception from
            // startActivity goes straight up to the click listener.
            activity.startActivity(intent)
        }
    }

}
