package com.torrolia.sofiavideoshd

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Its own class, so that the app starts in a JVM of its own and the ad SDK's init callback comes. */
@RunWith(RobolectricTestRunner::class)
class ForegroundStartTest {
    @Test
    fun foregroundStartWithNoAdReadyLoadsAgain() {
        setUpInitializationProvider()
        idleUntil { adLoadFailures().size == 1 }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { adLoadFailures().size == 2 }
    }
}
