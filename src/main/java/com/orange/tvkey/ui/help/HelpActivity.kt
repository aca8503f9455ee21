/*
 * Shows the help screen by placing one HelpFragment in the content view and passing it the key
 * type and anchor from the launching intent. The fragment is looked up by tag first, so after
 * recreation the restored one is reused rather than a second one being added. Back presses go to
 * the fragment before the activity's default handling.
 */
package com.orange.tvkey.ui.help

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.ui.common.GenericActivity
import java.io.Serializable

class HelpActivity : GenericActivity() {

    companion object {
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
        const val EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID"
        private const val FRAGMENT_TAG = "FRAGMENT_TAG"
    }

    /**
     * Null until the add transaction below has run, and looked up again on each access.
     */
    private val helpFragment: HelpFragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? HelpFragment

    private val keyType: KeyTypeEnum?
        get() = (intent?.extras?.getSerializable(EXTRA_KEY_TYPE)) as? KeyTypeEnum

    private val anchorId: String?
        get() = intent?.extras?.getString(EXTRA_ANCHOR_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = helpFragment
                ?: HelpFragment().also {
                    supportFragmentManager
                            .beginTransaction()
                            .add(android.R.id.content, it, FRAGMENT_TAG)
                            .commit()
                }

        // Rebuilt on every onCreate, so a restored fragment also gets this intent's values; the
        // fragment reads them in onStart, which runs later.
        val args = Bundle()
        args.putSerializable(EXTRA_KEY_TYPE, keyType)
        args.putString(EXTRA_ANCHOR_ID, anchorId)
        fragment.arguments = args
    }

    override fun onBackPressed() {
        val fragment = helpFragment

        // Default back handling, which usually closes the activity, runs only when the fragment
        // does not consume the press.
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
