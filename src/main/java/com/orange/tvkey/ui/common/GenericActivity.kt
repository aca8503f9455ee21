/*
 * Base activity that keeps itself registered with the injected cast manager while started, and
 * sends toolbar home or up selections through the back-press path.
 */
package com.orange.tvkey.ui.common

import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.view.MenuItem
import com.orange.tvkey.R
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.AnalyticsTools
import org.koin.android.ext.android.inject

abstract class GenericActivity : AppCompatActivity(), CastListener {

    /**
     * Runs on each subclass construction, enabling compat widgets to load vector drawables from
     * resources.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    protected val ocastManager: ICastManager by inject()
    protected val analyticsTools: AnalyticsTools by inject()

    override fun onStart() {
        super.onStart()
        // Paired with removal in onStop, so cast callbacks arrive only between start and stop.
        ocastManager.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        ocastManager.removeListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // All three home ids are handled as a back press and reported as consumed.
        R.id.home, R.id.homeAsUp, android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
