package com.torrolia.sofiavideoshd

import android.os.Looper
import androidx.startup.InitializationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Lets background work run and idles the main looper until [condition] holds, for 30 s at most. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** The host's part: a device creates the manifest's content provider, which Robolectric leaves to us. */
fun setUpInitializationProvider() {
    Robolectric.setupContentProvider(
        InitializationProvider::class.java, "com.torrolia.sofiavideoshd.androidx-startup"
    )
}

fun adLoadFailures() =
    ShadowLog.getLogsForTag("123321").filter { it.msg.startsWith("onAdLoadFailed: ") }
