/*
 * Gives the main screen's pager one fragment per MainNavigationEnum constant. The page count
 * follows the enum size, and positions are matched to ordinals, so the enum's order fixes the page
 * order.
 */
package com.orange.tvkey.ui.main

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.orange.tvkey.ui.about.AboutFragment
import com.orange.tvkey.ui.apps.AppsFragment
import com.orange.tvkey.ui.help.HelpFragment
import com.orange.tvkey.ui.settings.SettingsFragment

class MainPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return MainNavigationEnum.values().size
    }

    /**
     * Builds a new fragment on each call, and the help page turns off alwaysDisplaysHomeAsUp; a
     * position past the last ordinal returns null.
     */
    override fun getItem(position: Int): Fragment? {
        return when {
            position == MainNavigationEnum.SETTINGS.ordinal -> SettingsFragment()
            position == MainNavigationEnum.APPS.ordinal -> AppsFragment()
            position == MainNavigationEnum.HELP.ordinal -> HelpFragment().apply {
                        this.alwaysDisplaysHomeAsUp = false
                    }
            position == MainNavigationEnum.ABOUT.ordinal -> AboutFragment()
            else -> null
        }
    }
}
