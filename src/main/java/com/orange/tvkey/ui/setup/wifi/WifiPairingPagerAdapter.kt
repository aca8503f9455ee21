/*
 * Feeds the four pairing pages to a pager in a fixed order. The order is hotspot scan, PIN code,
 * access point scan, then access point password. Each fragment is built once with the adapter, and
 * getItem hands back that same instance.
 */
package com.orange.tvkey.ui.setup.wifi

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class WifiPairingPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Left public so the host can reach the hotspot scan page directly.
     */
    val wifiPairingScanHotspotFragment = WifiPairingScanHotspotFragment()
    private val wifiPairingPinCodeFragment = WifiPairingPinCodeFragment()
    private val wifiPairingScanApFragment = WifiPairingScanApFragment()
    private val wifiPairingApPasswordFragment = WifiPairingApPasswordFragment()

    /**
     * Any position not matched below, negative ones included, falls through to the password page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> wifiPairingScanHotspotFragment
        1 -> wifiPairingPinCodeFragment
        2 -> wifiPairingScanApFragment
        else -> wifiPairingApPasswordFragment
    }

    /**
     * Must match the number of branches in getItem.
     */
    override fun getCount() = 4

}
