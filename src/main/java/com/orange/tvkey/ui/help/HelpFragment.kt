/*
 * Shows receiver FAQ help in a WebView, or a chooser when the key type is not known. onStart
 * applies a type passed by the activity; otherwise a chooser button sets it. showHelp then builds
 * the matching URLs and starts an online load. A load error falls back to the bundled asset page.
 * Back steps from a chosen page to the chooser.
 */
package com.orange.tvkey.ui.help

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.orange.tvkey.MainApplication
import com.orange.tvkey.R
import com.orange.tvkey.data.AppForegroundEvent
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.data.TvKeyEvent
import com.orange.tvkey.databinding.FragmentHelpBinding
import com.orange.tvkey.extension.showHomeAsUpIndicator
import com.orange.tvkey.ui.common.Backable
import com.orange.tvkey.ui.common.GenericFragment
import org.jetbrains.anko.connectivityManager

class HelpFragment : GenericFragment(), Backable {

    companion object {
        private const val busSubscribeKey = "HelpFragment"
    }

    /**
     * Set only when the activity passed a type; it then pins keyType and stops back presses from
     * returning to the chooser.
     */
    private val forcedKeyType: KeyTypeEnum?
        get() = (arguments?.getSerializable(HelpActivity.EXTRA_KEY_TYPE)) as? KeyTypeEnum

    /**
     * Appended as is after the page name, so it must carry its own separator: "#pairing" gives
     * faq_v1.html#pairing, and when absent the page opens plainly.
     */
    private val anchorId: String
        get() = arguments?.getString(HelpActivity.EXTRA_ANCHOR_ID) ?: ""

    private lateinit var binding: FragmentHelpBinding

    /**
     * While true, the up indicator shows even on the chooser.
     */
    var alwaysDisplaysHomeAsUp = true
    private var keyType = KeyTypeEnum.UNKNOWN
    private var helpLocalUrl: String = ""
    private var helpOnlineUrl: String = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_help, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.help_title)

        initWebView()

        // Uses the same key as the unsubscribe in onDestroyView; coming back to the foreground
        // re-runs showHelp, which reloads with the connectivity of that moment.
        MainApplication.instance.globalBusSubscriber.subscribe(busSubscribeKey, TvKeyEvent::class) { event ->
            when (event) {
                is AppForegroundEvent -> showHelp()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        MainApplication.instance.globalBusSubscriber.unsubscribe(busSubscribeKey)
    }

    override fun onStart() {
        super.onStart()

        // Listeners are set here and cleared in onStop, so clicks are handled only while the
        // fragment is started.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }


        binding.layoutChoosekeytype.buttonV1.root.setOnClickListener {
            keyType = KeyTypeEnum.V1
            showHelp()
        }

        binding.layoutChoosekeytype.buttonV2.root.setOnClickListener {
            keyType = KeyTypeEnum.V2
            showHelp()
        }

        // Applied on every start, after the buttons are wired, so a forced type overrides any
        // choice made earlier.
        forcedKeyType?.let { keyType = it }

        showHelp()
    }

    override fun onStop() {
        super.onStop()

        binding.toolbar.setNavigationOnClickListener(null)

        binding.layoutChoosekeytype.buttonV1.root.setOnClickListener(null)

        binding.layoutChoosekeytype.buttonV2.root.setOnClickListener(null)
    }

    override fun onBackPressed(): Boolean {
        // Only a type picked from the chooser can be undone; true tells the activity the press is
        // consumed. With a forced type or on the chooser it returns false.
        if (keyType != KeyTypeEnum.UNKNOWN && forcedKeyType == null) {
            keyType = KeyTypeEnum.UNKNOWN
            showHelp()
            return true
        }

        return false
    }

    override fun setUpViewModel() {
    }

    private fun showHelp() {
        // Each branch updates the layout and yields whether a page, not the chooser, is showing.
        val mustShowHomeAsUp = when (keyType) {
            KeyTypeEnum.UNKNOWN -> {
                binding.showWait = false
                binding.chooseKeyVisible = true
                false
            }
            KeyTypeEnum.V1 -> {
                binding.chooseKeyVisible = false
                // Both URLs are kept so the error callback can fall back to the asset copy of the
                // same page.
                helpLocalUrl = "file:///android_asset/help/faq_v1.html${this.anchorId}"
                helpOnlineUrl = "https://faq.example/receiver/static/faq/faq_v1.html${this.anchorId}"
                loadRemoteHelp()
                true
            }
            KeyTypeEnum.V2 -> {
                binding.chooseKeyVisible = false
                helpLocalUrl = "file:///android_asset/help/faq_v2.html${this.anchorId}"
                helpOnlineUrl = "https://faq.example/receiver/static/faq/faq_v2.html${this.anchorId}"
                loadRemoteHelp()
                true
            }
            else -> {
                true
            }
        }

        binding.toolbar.showHomeAsUpIndicator(mustShowHomeAsUp || alwaysDisplaysHomeAsUp)
    }

    private fun initWebView() {
        with(binding.webViewHelp.settings) {
            javaScriptEnabled = false

            builtInZoomControls = true
            displayZoomControls = false

            setAppCacheEnabled(true)
            this@HelpFragment.context?.cacheDir?.let { setAppCachePath(it.path) }
            allowFileAccess = true

            useWideViewPort = false
        }
        binding.webViewHelp.isVerticalScrollBarEnabled = false
        binding.webViewHelp.isHorizontalScrollBarEnabled = false
        binding.webViewHelp.webViewClient = object : WebViewClient() {
            // Returning false keeps followed links inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }

            // Any reported load error switches to the bundled copy of the current page.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                loadLocalHelp()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Clears the wait indicator that both load methods set.
                binding.showWait = false
            }
        }
    }

    private fun loadLocalHelp() {
        with(binding.webViewHelp.settings) {
            // Asset pages are read from the app, not from the web cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.showWait = true
        binding.webViewHelp.loadUrl(helpLocalUrl)
    }

    private fun loadRemoteHelp() {
        // Without a context the previous cache mode is kept.
        context?.apply {
            with(binding.webViewHelp.settings) {
                this.cacheMode =
                        // connected: regular network loading
                        if (connectivityManager.activeNetworkInfo?.isConnected == true)
                            WebSettings.LOAD_DEFAULT
                        // offline: only what is in the cache
                        else
                            WebSettings.LOAD_CACHE_ONLY
            }
        }
        binding.showWait = true
        binding.webViewHelp.loadUrl(helpOnlineUrl)
    }
}
