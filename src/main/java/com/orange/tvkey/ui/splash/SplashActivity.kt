/*
 * Shows the splash layout and logs a view event for it. After 1200 ms it opens MainActivity and
 * finishes itself, so Back does not return to the splash.
 */
package com.orange.tvkey.ui.splash

import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity

import com.orange.tvkey.R
import com.orange.tvkey.tool.AnalyticsTools
import com.orange.tvkey.ui.main.MainActivity

import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {
    private val analyticsTools: AnalyticsTools by inject()
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        analyticsTools.logViewItem("splash_screen")

        // The Handler was created on the main thread, so the delayed callback runs there.
        // Finishing after the start removes the splash from the back stack.
        handler.postDelayed(
                {
                    startActivity<MainActivity>()
                    finish()
                },
                1200L
        )
    }

    override fun onDestroy() {
        // Leaving during the delay does not open MainActivity afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
