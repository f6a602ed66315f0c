package com.torrolia.sofiavideoshd

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app start: the SDK's init callback creates the ad manager, whose load fails offline and is logged. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @Test
    fun appStartLoadsAnAdAndLogsTheFailedLoad() {
        idleUntil { adLoadFailures().size == 1 }
    }
}
