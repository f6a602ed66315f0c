// Stand-in for SafeDK's Logger, which no registry serves: only the member that the app calls,
// writing the message to android.util.Log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
