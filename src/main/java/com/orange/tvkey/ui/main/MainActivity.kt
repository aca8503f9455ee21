/*
 * MainActivity hosts a bottom navigation bar and a pager of app sections, and checks for version
 * notices. A tap on the bar goes to MainViewModel, whose selectedNavigationItemId LiveData the
 * activity observes to switch the page and log an analytics view. A version check through
 * ErableApi runs at creation and on each AppForegroundEvent from the global bus. Only the latest
 * call is kept, and its result may open a non-cancelable dialog built from the VersioningType.
 * Back presses go first to the Help or About fragment when its page is showing, and onDestroy
 * unsubscribes, cancels the pending call and dismisses the dialog.
 */
package com.orange.tvkey.ui.main

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.MainApplication
import com.orange.tvkey.R
import com.orange.tvkey.data.AppForegroundEvent
import com.orange.tvkey.data.ErableVersioning
import com.orange.tvkey.data.TvKeyEvent
import com.orange.tvkey.data.VersioningType
import com.orange.tvkey.databinding.ActivityMainBinding
import com.orange.tvkey.erable.ErableApi
import com.orange.tvkey.ui.about.AboutFragment
import com.orange.tvkey.ui.common.Backable
import com.orange.tvkey.ui.common.GenericActivity
import com.orange.tvkey.ui.help.HelpFragment
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import retrofit2.Call

class MainActivity : GenericActivity() {
    private val mainViewModel: MainViewModel by viewModel()

    private val erableApi: ErableApi by inject<ErableApi>()

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        initView()
        setUpViewModels()

        // Registered under this activity as the key, so the unsubscribe in onDestroy removes it;
        // TvKeyEvent types other than AppForegroundEvent are ignored.
        MainApplication.instance.globalBusSubscriber.subscribe(this, TvKeyEvent::class) {
            when (it) {
                is AppForegroundEvent -> checkErable()
            }
        }

        // Runs the check right away as well, not only on later foreground events.
        checkErable()
    }

    override fun onDestroy() {
        MainApplication.instance.globalBusSubscriber.unsubscribe(this)
        // Cancelling here stops a late response from opening a dialog for a destroyed activity.
        cancelCheckErable()
        erableVersioningDialog?.dismiss()
        // Not on a recreation: it drops every cast listener, the app's own that saves the keys too.
        if (isFinishing) ocastManager.onDestroy()
        super.onDestroy()
    }

    /**
     * Kept so the next check or onDestroy can cancel a request still in flight.
     */
    private var erableVersioningCall: Call<ErableVersioning>? = null
    /**
     * Kept so a newer result can replace a dialog still on screen, and so onDestroy can dismiss
     * it.
     */
    private var erableVersioningDialog: MaterialDialog? = null

    // Update check
    private fun checkErable() {
        // Cancels any earlier call so at most one check is pending at a time.
        cancelCheckErable()
        // The callback's first argument is ignored, and a null versioning shows nothing.
        this.erableVersioningCall = erableApi.getVersion { _, erableVersioning ->

            erableVersioning?.let {
                // A dialog still showing is dismissed first so two dialogs never stack.
                erableVersioningDialog?.takeIf { it.isShowing }?.let {
                    erableVersioningDialog?.dismiss()
                }
                showVersioningDialog(it)
            }
        }
    }

    private fun cancelCheckErable() {
        this.erableVersioningCall?.cancel()
        this.erableVersioningCall = null
    }

    // =========
    // INIT VIEW
    // =========

    private fun initView() {
        // With swiping off, only the navigation bar changes the page.
        binding.mainPager.swipeEnabled = false
        binding.mainPager.adapter = MainPagerAdapter(this.supportFragmentManager)
        // The limit equals the number of sections, so every section's page stays alive instead of
        // being rebuilt.
        binding.mainPager.offscreenPageLimit = MainNavigationEnum.values().size
        // Returning true marks the tapped item as selected; the page change itself waits for the
        // view model's LiveData.
        binding.navigationBar.setOnNavigationItemSelectedListener { item ->
            mainViewModel.onNavigationItemSelected(item.itemId)
            return@setOnNavigationItemSelectedListener true
        }
    }

    // ==========
    // OBSERVERS
    // ==========

    private fun setUpViewModels() {
        mainViewModel.selectedNavigationItemId.observe(this, Observer { it: Int? ->
            it?.let { this.onNavigationItemSelected(it) }
        })
    }

    // ==========
    // NAVIGATION
    // ==========

    private fun onNavigationItemSelected(@IdRes itemNavigationId: Int) {
        // Pages switch without animation, and an id not listed here changes nothing.
        when (itemNavigationId) {
            R.id.navigation_apps -> {
                binding.mainPager.setCurrentItem(MainNavigationEnum.APPS.ordinal, false)
                analyticsTools.logViewItem("appli_compatible")
            }

            R.id.navigation_settings -> {
                binding.mainPager.setCurrentItem(MainNavigationEnum.SETTINGS.ordinal, false)
                // The analytics label depends on whether any paired key is stored.
                analyticsTools.logViewItem(if (ocastManager.pairedKeyList.isEmpty()) "home_page_pas_de_cle" else "home_page_cle_connue")
            }

            R.id.navigation_help -> {
                binding.mainPager.setCurrentItem(MainNavigationEnum.HELP.ordinal, false)
                analyticsTools.logViewItem("aide")
            }

            R.id.navigation_about -> {
                binding.mainPager.setCurrentItem(MainNavigationEnum.ABOUT.ordinal, false)
                analyticsTools.logViewItem("apropos")
            }
        }
    }

    private val currentNavigationItem: Int
        get() = binding.mainPager.currentItem

    override fun onBackPressed() {
        var backPressHandled = false

        // A fragment handles the press only if its own page is current, so at most one of them
        // sets the flag.
        supportFragmentManager.fragments.forEach {
            if (it != null && it is Backable) {
                when {
                    it is HelpFragment && currentNavigationItem == MainNavigationEnum.HELP.ordinal -> backPressHandled = it.onBackPressed()
                    it is AboutFragment && currentNavigationItem == MainNavigationEnum.ABOUT.ordinal -> backPressHandled = it.onBackPressed()
                }
            }
        }

        // If the main activity don't need it, let the complete back process
        if (backPressHandled) {
            return
        }

        super.onBackPressed()
    }

    // =======
    // DIALOGS
    // =======

    private fun showVersioningDialog(erableVersioning: ErableVersioning) {
        // The dialog is built on the application's current activity, and nothing is shown when
        // there is none; button colors still come from this activity.
        val currentActivity = MainApplication.instance.currentActivity ?: return

        if (!erableVersioning.needShowPopup) return

        // -1 means no button: for example, MESSAGE sets only a positive OK with no action, and
        // NONE leaves both at -1.
        var negativeButtonTitle: Int = -1
        var negativeButtonAction: () -> Unit = {}
        var positiveButtonTitle: Int = -1
        var positiveButtonAction: () -> Unit = {}

        when(erableVersioning.typeEnum) {
            VersioningType.UPDATE_MANDATORY -> {
                negativeButtonTitle = R.string.dialog_versioning_quit_action
                negativeButtonAction = { this.finishAffinity() }
                positiveButtonTitle = R.string.dialog_versioning_update_action
                positiveButtonAction = { this.getAppUpdateAction(erableVersioning) }
            }

            VersioningType.UPDATE_OPTIONAL -> {
                negativeButtonTitle = R.string.dialog_ok_button_title
                positiveButtonTitle = R.string.dialog_versioning_update_action
                positiveButtonAction = { this.getAppUpdateAction(erableVersioning) }
            }

            VersioningType.END_OF_LIFE -> {
                positiveButtonTitle = R.string.dialog_versioning_quit_action
                positiveButtonAction = { this.finishAffinity() }
            }

            VersioningType.MESSAGE -> {
                positiveButtonTitle = R.string.dialog_ok_button_title
            }

            VersioningType.NONE -> {}
        }

        this.erableVersioningDialog = MaterialDialog.Builder(currentActivity).apply {
            cancelable(false)
            erableVersioning.content?.let {
                content(it)
            }
            // Resource ids are positive, so the -1 default fails both this check and the >= 0
            // check below.
            if (negativeButtonTitle > 0) {
                negativeColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                negativeText(negativeButtonTitle)
                onNegative { _, _ ->
                    negativeButtonAction()
                }
            }
            if (positiveButtonTitle >= 0) {
                // The positive button is orange beside a negative button, and black when it stands
                // alone.
                positiveColor(ContextCompat.getColor(this@MainActivity, if (negativeButtonTitle > 0) R.color.orange else R.color.black))
                positiveText(positiveButtonTitle)
                onPositive { _, _ ->
                    positiveButtonAction()
                }
            }
        }.build()

        this.erableVersioningDialog?.show()
    }

    private fun getAppUpdateAction(erableVersioning: ErableVersioning) {
        // Opens the store link from the versioning data; if no app can open it, the exception is
        // only printed.
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(erableVersioning.store)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when the store opened, so a version that may not use the service closes
        // every activity of the task.
        if (!erableVersioning.isAllowedToUseService())
            this@MainActivity.finishAffinity()
    }
}
