/*
 * Lists the main screen's pages; each constant's ordinal is its pager position.
 */
package com.orange.tvkey.ui.main

enum class MainNavigationEnum {
    SETTINGS,
    APPS,
    HELP,
    ABOUT
}
