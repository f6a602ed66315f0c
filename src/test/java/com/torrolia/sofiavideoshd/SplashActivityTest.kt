/*
 * Drives SplashActivity through Robolectric, with a fresh launch in each test. It checks the
 * full-screen window and both buttons, the More button's view intent and its SafeDK log line, the
 * Start button opening HomeActivity and finishing the splash, and the seeded catalogue. Started
 * activities are only recorded, so each test reads them from the shadow.
 */
package com.torrolia.sofiavideoshd

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.widget.Button
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun opensFullScreenWithBothButtons() {
        val activity = launch()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        for ((id, text) in listOf(R.id.more_button to "More", R.id.start_button to "Start")) {
            val button = activity.findViewById<Button>(id)
            assertEquals(text, button.text.toString())
            // isShown together with a positive width means the button is laid out and visible, not
            // merely present in the layout.
            assertTrue(button.isShown && button.width > 0)
        }
    }

    @Test
    fun moreOpensPlayConsoleLinkThroughLoggedWrapper() {
        val activity = launch()
        activity.findViewById<Button>(R.id.more_button).performClick()
        // The click's startActivity call must leave a SafeDK debug log naming SplashActivity.
        assertTrue(ShadowLog.getLogsForTag("SafeDK").any { it.msg.contains("SplashActivity;->startActivity") })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(activity.playConsoleLink), intent.data)
    }

    @Test
    fun startOpensHomeAndFinishesSplash() {
        val activity = launch()
        activity.findViewById<Button>(R.id.start_button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun seedsCatalogueStoringRepeatedIdsOnce() {
        val activity = launch()
        // The test polls until at least 59 rows exist and then requires exactly 59, so any extra
        // row fails it.
        idleUntil { runBlocking { activity.myRepository.getVideos() }.size >= 59 }
        val videos = runBlocking { activity.myRepository.getVideos() }
        assertEquals(59, videos.size)
        // single throws unless exactly one row carries the id, and the stored title must match as
        // well.
        assertEquals(
            "PAAGAL BETA 11 | Jokes | CS Bisht Vines | Desi Comedy Video | School Classroom Jokes",
            videos.single { it.id == "YAJLqYa5YMY" }.title
        )
        assertEquals(
            "Skibkhan - কেন এই পথ নিলে? (Keno Ei Poth Nile) feat. Sakib Rahman | Bangla Rap 2022",
            videos.single { it.id == "q6sc_RNgzhk" }.title
        )
    }
}
