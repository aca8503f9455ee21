/*
 * Runs a multi-page setup wizard. It walks the user through connecting a key, then gives a
 * 180-second WPS pairing window. For V1 keys it can hand off to manual Wi-Fi pairing, and for V2
 * keys to Bluetooth pairing, based on the key type in the launching intent. A ViewPager drives the
 * steps. Its listener keeps a shared footer steady between steps that use the same footer, starts
 * the WPS window on the first visit to the pairing page, and logs each page shown. The window is
 * tracked as a start date, so it survives onStop, saved state and later resumes with the time
 * left. A child screen returning RESULT_OK ends the wizard with RESULT_OK.
 */
package com.orange.tvkey.ui.setup.wizard

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.media.MediaRouter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivitySetupwizardBinding
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.ui.common.GenericActivity
import com.orange.tvkey.ui.help.HelpActivity
import com.orange.tvkey.ui.setup.bluetooth.BluetoothPairingActivity
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity
import com.orange.tvkey.ui.setup.wifi.WifiPairingActivity
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class SetupWizardActivity : GenericActivity(), CastListener, SetupWizardStepFragment.OnClickListener {

    companion object {
        private const val SETUP_COMPLETE_REQUEST = 1515
        /**
         * Full WPS window in milliseconds (three minutes). It is also the upper bound for any
         * remaining-time value passed to the timer.
         */
        private const val WPS_TIMEOUT = 180000L
        const val BLUETOOTH_PAIRING_REQUEST = 2233

        private const val SAVED_WPS_PAIRING_TIMER_START_DATE = "SAVED_WPS_PAIRING_TIMER_START_DATE"
        private const val SAVED_DELAY_WPS_PAIRING_TIMEOUT_DIALOG = "SAVED_DELAY_WPS_PAIRING_TIMEOUT_DIALOG"
        private const val SAVED_WPS_PAIRING_STARTED = "SAVED_WPS_PAIRING_STARTED"
        private const val SAVED_RESET_WPS_PAIRING_TIMER_ON_START = "SAVED_RESET_WPS_PAIRING_TIMER_ON_START"

        const val MANUAL_WIFI_REQUEST_CODE = 1122

        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
    }

    private val viewModel: SetupWizardViewModel by viewModel()

    private val wifiManager: IWifiManager by inject()

    private lateinit var binding: ActivitySetupwizardBinding

    private var wpsPairingTimer: Timer? = null
    /**
     * Shifted start date of the current window, so that now minus this date is the elapsed time.
     * Null means no window is pending or the last one already expired.
     */
    private var wpsPairingTimerStartDate: Date? = null
    /**
     * Set when the window expires while another page is shown, so the timeout dialog waits until
     * the pairing page is selected.
     */
    private var delayWpsPairingTimeoutDialog: Boolean = false
    /**
     * Makes the pairing page start the window only on its first visit; later visits rely on the
     * saved date.
     */
    private var wpsPairingStarted: Boolean = false
    /**
     * Set before leaving for help or manual pairing, so the window restarts in full when the
     * wizard is back on screen.
     */
    private var resetWpsPairingTimerOnStart: Boolean = false

    private val onPageChangeListener = OnPageChangeListener()

    private lateinit var viewPagerAdapter: SetupWizardViewPagerAdapter

    inner class OnPageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Example: position 2, offset 0.4, and steps 2 and 3 share a footer. The fixed footer is
         * shown at alpha 1 and every fragment footer is hidden, so the footer seems to stay still
         * while the pages slide. At offset 0, or with different footers, the fixed footer is
         * transparent and each page shows its own.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Automatically update footer when changing page
            val previousStep = SetupWizardStep.values().getOrNull(position)
            val nextStep = SetupWizardStep.values().getOrNull(position + 1)
            val isSubtleFooter = previousStep != null && nextStep != null
                    && previousStep.footer == nextStep.footer && positionOffset > 0
            binding.layoutFixedFooter.footer = previousStep?.footer
            // Applies the new footer binding now, so the fixed footer shows the right content in
            // the same frame its alpha changes.
            binding.executePendingBindings()
            binding.layoutFixedFooter.root.alpha = if (isSubtleFooter) 1f else 0f
            // Pages that have no fragment yet return null and are skipped.
            repeat(viewPagerAdapter.count) { viewPagerAdapter.getFragment(it)?.footerVisibility = if (isSubtleFooter) View.INVISIBLE else View.VISIBLE }
        }

        override fun onPageSelected(position: Int) {
            // Pager positions are matched to the order of SetupWizardStep.values(), so an enum
            // index doubles as a page index.
            if (position == SetupWizardStep.values().indexOf(SetupWizardStep.WPS_PAIRING)) {
                if (!wpsPairingStarted) {
                    wpsPairingStarted = true
                    startWpsPairingTimer(WPS_TIMEOUT)
                }
                // Shows the timeout dialog that expired while the user was on another page, then
                // clears the flag so it is shown only once.
                if (delayWpsPairingTimeoutDialog) {
                    delayWpsPairingTimeoutDialog = false
                    showWpsPairingTimeoutDialog()
                }
            }
            logAnalytics(SetupWizardStep.values()[position])
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores only the timer state here; the timer itself is restarted in onStart from the
        // restored date.
        if (savedInstanceState != null) {
            wpsPairingTimerStartDate = savedInstanceState.getSerializable(SAVED_WPS_PAIRING_TIMER_START_DATE) as? Date
            delayWpsPairingTimeoutDialog = savedInstanceState.getBoolean(SAVED_DELAY_WPS_PAIRING_TIMEOUT_DIALOG)
            wpsPairingStarted = savedInstanceState.getBoolean(SAVED_WPS_PAIRING_STARTED)
            resetWpsPairingTimerOnStart = savedInstanceState.getBoolean(SAVED_RESET_WPS_PAIRING_TIMER_ON_START)
        }

        // A missing or mistyped extra falls back to UNKNOWN. With UNKNOWN the SKIP_WPS footer does
        // nothing and onKeyAdded ignores only routes whose key type differs from UNKNOWN.
        viewModel.keyType.updateValue(intent?.extras?.getSerializable(EXTRA_KEY_TYPE) as? KeyTypeEnum ?: KeyTypeEnum.UNKNOWN)

        viewPagerAdapter = SetupWizardViewPagerAdapter(supportFragmentManager)

        binding = DataBindingUtil.setContentView<ActivitySetupwizardBinding>(this, R.layout.activity_setupwizard).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.setup_wizard_title)
            viewpager.adapter = viewPagerAdapter
            // The indicator follows the pager's pages; snap mode moves it only when a page
            // settles.
            layoutCirclepageindicator.circlepageindicator.setViewPager(viewpager)
            layoutCirclepageindicator.circlepageindicator.isSnap = true
            (layoutCirclepageindicator.circlepageindicator.layoutParams as? ViewPager.LayoutParams)?.isDecor = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back from help or manual pairing after the window had started gives a fresh full
        // window, because the date is reset to now.
        if (resetWpsPairingTimerOnStart && wpsPairingStarted) {
            delayWpsPairingTimeoutDialog = false
            resetWpsPairingTimerOnStart = false
            wpsPairingTimerStartDate = Date()
        }
        // Resumes with the time left. Example: a start date 100 s ago gives 180000 − 100000 =
        // 80000 ms. If more than 180 s passed while stopped, max clamps to 0 and the timer fires
        // at once.
        wpsPairingTimerStartDate?.let { startWpsPairingTimer(Math.max(WPS_TIMEOUT - (Date().time - it.time), 0)) }
        // The listener is attached only while started, matching its removal in onStop.
        binding.viewpager.addOnPageChangeListener(onPageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the running timer but keeps the start date, so onStart can work out the
        // remaining time.
        stopWpsPairingTimer()
        binding.viewpager.removeOnPageChangeListener(onPageChangeListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK from these three requests closes the wizard and passes OK to the
            // caller. Any other result leaves the wizard open.
            MANUAL_WIFI_REQUEST_CODE, SETUP_COMPLETE_REQUEST, BLUETOOTH_PAIRING_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The Timer object is not saved; it is rebuilt in onStart from the saved start date.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.apply {
            putSerializable(SAVED_WPS_PAIRING_TIMER_START_DATE, wpsPairingTimerStartDate)
            putBoolean(SAVED_DELAY_WPS_PAIRING_TIMEOUT_DIALOG, delayWpsPairingTimeoutDialog)
            putBoolean(SAVED_WPS_PAIRING_STARTED, wpsPairingStarted)
            putBoolean(SAVED_RESET_WPS_PAIRING_TIMER_ON_START, resetWpsPairingTimerOnStart)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.setupwizard_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help -> {
                showHelp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun startWpsPairingTimer(timeout: Long) {
        // Clamps the request to at most the full window, and stops any earlier timer first so two
        // never run at once.
        val safeTimeout = Math.min(timeout, WPS_TIMEOUT)
        stopWpsPairingTimer()
        // Back-computes the start date from the remaining time. Example: a timeout of 80000 gives
        // now − 100000, so a later onStart computes the same 80000 again.
        wpsPairingTimerStartDate = Date(Date().time + safeTimeout - WPS_TIMEOUT)
        wpsPairingTimer = Timer()
        wpsPairingTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread; the work moves to the UI thread
                // because it reads the pager and shows a dialog.
                runOnUiThread {
                    // Clears the date so onStart does not resume a window that already expired.
                    wpsPairingTimerStartDate = null
                    stopWpsPairingTimer()
                    if (binding.viewpager.currentItem == SetupWizardStep.values().indexOf(SetupWizardStep.WPS_PAIRING)) {
                        showWpsPairingTimeoutDialog()
                    } else {
                        delayWpsPairingTimeoutDialog = true
                    }
                }
            }
        }, safeTimeout)
    }

    private fun stopWpsPairingTimer() {
        wpsPairingTimer?.cancel()
        wpsPairingTimer = null
    }

    private fun showHelp() {
        // Marks the window for a full restart when the user returns from help.
        resetWpsPairingTimerOnStart = true
        startActivity<HelpActivity>(EXTRA_KEY_TYPE to viewModel.keyType.value)
    }

    private fun showWpsPairingTimeoutDialog() {
        // Non-cancelable dialog: the only way out is OK, which starts a new full WPS window.
        MaterialDialog.Builder(this)
                .title(R.string.setup_wizard_wps_pairing_timeout_error_title)
                .content(R.string.setup_wizard_wps_pairing_timeout_error_content)
                .cancelable(false)
                .positiveText(R.string.dialog_ok_button_title)
                .onPositive { _, _ -> startWpsPairingTimer(WPS_TIMEOUT) }
                .build()
                .show()
    }

    override fun onSecondaryFooterButtonClick(footer: SetupWizardStep.Footer) {
        when (footer) {
            // The secondary button of the VERIFY footer returns to the first page; other footers
            // have no secondary action.
            SetupWizardStep.Footer.VERIFY -> binding.viewpager.setCurrentItem(0, true)
            else -> {
                // pass
            }
        }
    }

    override fun onPrimaryFooterButtonClick(footer: SetupWizardStep.Footer) {
        when (footer) {
            SetupWizardStep.Footer.VERIFY -> {
                // Moving to the pairing page fires onPageSelected, which starts the window on the
                // first visit.
                binding.viewpager.setCurrentItem(SetupWizardStep.values().indexOf(SetupWizardStep.WPS_PAIRING), true)
            }
            SetupWizardStep.Footer.SKIP_CONNECTION -> {
                when (viewModel.keyType.value) {
                    KeyTypeEnum.V1 -> analyticsTools.logSelectContent("passer_tutoriel_V1", "install_V1_tuto_p1")
                    KeyTypeEnum.V2 -> analyticsTools.logSelectContent("passer_tutoriel_V2", "install_V2_tuto_p1")
                    else -> Unit
                }
                // Skips the remaining connection steps and jumps to the VERIFY page; the skip is
                // logged only for V1 and V2.
                binding.viewpager.setCurrentItem(SetupWizardStep.values().indexOf(SetupWizardStep.VERIFY), true)
            }
            // V1 keys go to manual Wi-Fi pairing and V2 keys to Bluetooth pairing. Both set the
            // restart flag so the WPS window restarts on return.
            SetupWizardStep.Footer.SKIP_WPS -> {
                when (viewModel.keyType.value) {
                    KeyTypeEnum.V1 -> {
                        analyticsTools.logSelectContent("install_manuel_V1", "install_V1_choix_WPS_manuel")
                        resetWpsPairingTimerOnStart = true
                        startActivityForResult(WifiPairingActivity.buildIntent(this, KeyTypeEnum.V1), MANUAL_WIFI_REQUEST_CODE)
                    }
                    KeyTypeEnum.V2 -> {
                        analyticsTools.logSelectContent("install_manuel_V2", "install_V2_choix_WPS_manuel")
                        resetWpsPairingTimerOnStart = true
                        startActivityForResult<BluetoothPairingActivity>(BLUETOOTH_PAIRING_REQUEST)
                    }
                    else -> {
                        // pass
                    }
                }
            }
            else -> {
                // pass
            }
        }
    }

    override fun onKeyAdded(routeInfo: MediaRouter.RouteInfo) {
        // Returns early when the wizard's key type is null or differs from the route's type.
        // Example: a wizard for V2 ignores a V1 route.
        val keyType = viewModel.keyType.value?.takeIf { keyTypeEnum -> ocastManager.getKeyType(routeInfo) == keyTypeEnum } ?: return
        analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_WPS_clé_connectée" else "install_V2_WPS_clé_connectée")
        // The completion screen gets the route name, the matched key type and the currently
        // connected SSID; its RESULT_OK closes the wizard through onActivityResult.
        startActivityForResult<SetupCompleteActivity>(SETUP_COMPLETE_REQUEST,
                Pair("EXTRA_KEY_NAME", routeInfo.name),
                Pair(EXTRA_KEY_TYPE, keyType),
                Pair("EXTRA_SSID", wifiManager.getConnectedSsid()))
    }

    /**
     * Any key type other than V1, UNKNOWN included, logs the V2 event names.
     */
    private fun logAnalytics(step: SetupWizardStep) {
        when (step) {
            SetupWizardStep.CONNECT_USB_TO_KEY -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_tuto_p1" else "install_V2_tuto_p1")
            SetupWizardStep.CONNECT_HDMI_TO_KEY -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_tuto_p2" else "install_V2_tuto_p2")
            SetupWizardStep.CONNECT_HDMI_TO_TV -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_tuto_p3" else "install_V2_tuto_p3")
            SetupWizardStep.CONNECT_USB_TO_WALL -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_tuto_p4" else "install_V2_tuto_p4")
            SetupWizardStep.SELECT_HDMI_SOURCE -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_tuto_p5" else "install_V2_tuto_p5")
            SetupWizardStep.VERIFY -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_verif_branch" else "install_V2_verif_branch")
            SetupWizardStep.WPS_PAIRING -> analyticsTools.logViewItem(if (viewModel.keyType.value == KeyTypeEnum.V1) "install_V1_choix_WPS_manuel" else "install_V2_choix_WPS_manuel")
        }
    }
}
