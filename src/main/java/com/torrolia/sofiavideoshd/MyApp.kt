/*
 * Restores the saved night mode on startup, then starts the AppLovin SDK and, once it is ready,
 * builds an app-open ad manager and watches the whole process's lifecycle. Each time the app comes
 * to the foreground, the manager shows a loaded app-open ad or starts loading one. A new ad is
 * requested after each ad is hidden or fails to show, so one is usually waiting for the next
 * start.
 */
package com.torrolia.sofiavideoshd

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp: Hilt_MyApp() {
    private lateinit var appOpenManager: ExampleAppOpenManager
    /**
     * This observer is added only inside the SDK init callback, after appOpenManager is assigned,
     * so reading the lateinit field on ON_START cannot fail.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            appOpenManager.showAdIfReady()
        }
    }
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can load
        // during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        val sharedMode = getSharedPreferences(
            "mode", MODE_PRIVATE
        )
        // Reads the int stored under key "mode" in the private "mode" preferences and falls back
        // to MODE_NIGHT_NO when nothing is saved.
        AppCompatDelegate.setDefaultNightMode(
            sharedMode.getInt("mode", AppCompatDelegate.MODE_NIGHT_NO)
        )

        AppLovinSdk.getInstance(this)
            .initializeSdk {
                appOpenManager = ExampleAppOpenManager(applicationContext)
                ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
            }
    }

   class ExampleAppOpenManager(applicationContext: Context) : LifecycleObserver, MaxAdListener {


        private lateinit var appOpenAd: MaxAppOpenAd
        private lateinit var context: Context

        init {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            context=applicationContext
            appOpenAd = MaxAppOpenAd("YOUR_AD_UNIT_ID", applicationContext)
            appOpenAd.setListener(this)
            // Starts loading at construction so an ad may be ready by the first ON_START.
            appOpenAd.loadAd()
        }

        fun showAdIfReady() {
            if (!AppLovinSdk.getInstance(context).isInitialized) {
                // AppLovin SDK is not initialized, cannot load ads.
                return
            }
            // If an ad is not ready, attempt to load an ad.
            if (appOpenAd.isReady) {
                appOpenAd.showAd("YOUR_AD_UNIT_ID")
            } else {
                // When no ad is ready, nothing is shown now; this load prepares one for a later
                // foreground start.
                appOpenAd.loadAd()
            }
        }

        override fun onAdLoaded(maxAd: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.i("123321", "onAdLoadFailed: ${error.message}")
        }

        override fun onAdHidden(maxAd: MaxAd) {
            // Requests the next ad once the current one is dismissed, since a shown ad is not
            // reused.
            appOpenAd.loadAd()
        }

        override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
            appOpenAd.loadAd()
        }

        override fun onAdClicked(maxAd: MaxAd) {
        }

        override fun onAdDisplayed(maxAd: MaxAd) {
        }
    }}
