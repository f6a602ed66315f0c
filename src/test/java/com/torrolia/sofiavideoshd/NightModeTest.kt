/*
 * Checks the default night mode that MyApp sets at start: NO when nothing is saved, otherwise the
 * int saved under mode in the mode preferences.
 */
package com.torrolia.sofiavideoshd

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NightModeTest {
    @Test
    fun appliesTheSavedNightModeElseNo() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        val app = RuntimeEnvironment.getApplication() as MyApp
        // commit writes synchronously, so the rerun below reads the new value.
        app.getSharedPreferences("mode", Context.MODE_PRIVATE).edit()
            .putInt("mode", AppCompatDelegate.MODE_NIGHT_YES).commit()
        // Reruns the app's start-up by hand.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
