/*
 * Opens an installed app by its package name, and otherwise sends the user to that package's store
 * page.
 */
package com.orange.tvkey.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.orange.tvkey.data.OrangeApp

fun Context.launchOrangeApp(orangeApp: OrangeApp) {
    val intent = packageManager.getLaunchIntentForPackage(orangeApp.packageName)
    // A null launch intent means no launchable activity for the package, so the store is tried
    // instead.
    if (intent != null) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // Launch failures are only logged, so the caller gets no signal.
            e.printStackTrace()
        }
    }
    else {
        try {
            // Try to open the app in MarketPlace
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${orangeApp.packageName}")))
        } catch (anfe: ActivityNotFoundException) {
            // If nothing handles the market scheme, the web store page opens instead; a failure
            // here is not caught.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${orangeApp.packageName}")))
        }
    }
}
