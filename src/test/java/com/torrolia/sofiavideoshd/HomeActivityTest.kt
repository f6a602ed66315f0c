/*
 * Checks that the home list shows exactly the stored titles. The splash is launched and left to
 * seed 59 videos, start is pressed, and HomeActivity is built from the intent the splash started.
 */
package com.torrolia.sofiavideoshd

import android.widget.Button
import android.widget.ListView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun listsTheCatalogueThatTheSplashStored() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val stored = { runBlocking { splash.myRepository.getVideos() }.map { it.title } }
        idleUntil { stored().size >= 59 }
        splash.findViewById<Button>(R.id.start_button).performClick()

        // Robolectric only records started activities, so the recorded intent is replayed here.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val list = home.findViewById<ListView>(R.id.video_list)
        // The adapter arrives after an asynchronous read.
        idleUntil { list.adapter != null }
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertEquals(59, titles.size)
        assertEquals(stored(), titles)
    }
}
