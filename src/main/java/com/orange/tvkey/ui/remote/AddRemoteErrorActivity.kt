/*
 * Shows the screen that opens when no remote is detected in time. Its help button opens
 * HelpActivity with key type V2 and the "#rcu" anchor. The OK result set in onCreate tells
 * AddRemoteActivity to close too once this screen closes.
 */
package com.orange.tvkey.ui.remote

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityAddremoteerrorBinding
import com.orange.tvkey.ui.common.GenericActivity
import com.orange.tvkey.ui.help.HelpActivity
import org.jetbrains.anko.startActivity

class AddRemoteErrorActivity : GenericActivity() {
    private lateinit var binding: ActivityAddremoteerrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addremoteerror)
        setUpView()
        setResult(Activity.RESULT_OK)
    }

    override fun onStart() {
        super.onStart()
        binding.buttonHelp.setOnClickListener {
            startActivity<HelpActivity>(
                "EXTRA_KEY_TYPE" to KeyTypeEnum.V2,
                "EXTRA_ANCHOR_ID" to "#rcu")
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener to match onStart keeps the button active only while the screen is
        // started.
        binding.buttonHelp.setOnClickListener(null)
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.remote_pairing_error_title)
    }
}
