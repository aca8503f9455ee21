/*
 * Shows a live diagnostic log for a connected key and lets the user email it. Timer ticks from
 * onStart call getLog on the UI thread, and onStop cancels the timer. getLog polls the network and
 * player status for V1 keys, or Wi-Fi and HDMI for V2 keys. Each request's callbacks set its flag
 * back to true and call syncLog. syncLog adds one timestamped line to the top of the text view
 * once every request for that key type has returned. A missing or unknown key type closes the
 * screen.
 */
package com.orange.tvkey.ui.expert

import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v7.media.MediaRouter
import android.view.WindowManager
import android.widget.Toast
import com.orange.caviumdriver.settings.specific.PlayerStatusInfo
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityExpertBinding
import com.orange.tvkey.ui.common.GenericActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import org.ocast.core.setting.HdmiInfo
import org.ocast.core.setting.NetworkInfo
import org.ocast.core.setting.WifiInfo

class ExpertActivity : GenericActivity() {

    companion object {
        /**
         * Intent extra holding a serializable KeyTypeEnum that chooses which values are polled.
         */
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
    }

    private lateinit var binding: ActivityExpertBinding

    /**
     * The timer thread only posts getLog to the UI thread, so the polling itself starts on the
     * main thread.
     */
    private var logTimer: Timer?                = null

    // V1 key data
    private var playerStatusInfo : PlayerStatusInfo?    = null
    private var networkInfo      : NetworkInfo?         = null

    // V2 key data
    private var wifiInfo         : WifiInfo?            = null
    private var hdmiInfo         : HdmiInfo?            = null

    // Flags: true when no request of that kind is pending
    private var networkInfoFinish   = true
    private var playerStatusFinish  = true
    private var wifiInfoFinish      = true
    private var hdmiInfoFinish      = true


    @Suppress("UNCHECKED_CAST")
    private fun getKeyType(): KeyTypeEnum? { return this.intent?.extras?.getSerializable(EXTRA_KEY_TYPE) as? KeyTypeEnum }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_expert)

        // Keeps the screen on while the log runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setUpView()
    }

    override fun onStart() {
        super.onStart()

        binding.expertSendEmailButton.setOnClickListener { sendEmail() }

        logTimer               = Timer()
        // No delay, then one tick every 900 ms (0, 900, 1800 ms, and so on). A tick that arrives
        // while a request is still pending sends no new request of that kind.
        logTimer?.schedule(object: TimerTask() { override fun run() { runOnUiThread { getLog() } } }, 0, 900)
    }

    override fun onStop() {
        super.onStop()

        // A cancelled Timer can't be scheduled again, so onStart creates a new one each time.
        logTimer?.cancel()

        binding.expertSendEmailButton.setOnClickListener(null)
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.expert_title)
    }

    fun getLog(){

        getKeyType()?.let {
            when(it) {
                KeyTypeEnum.V1 -> {
                    // Both V1 requests start together, and only after both from the last round
                    // have returned, so each printed line pairs the results of one round.
                    if(networkInfoFinish && playerStatusFinish) {

                        networkInfoFinish = false
                        playerStatusFinish = false

                        ocastManager.getNetworkInfo( {
                            networkInfo = it
                            networkInfoFinish = true
                            syncLog()
                        }, { networkInfoFinish = true ; syncLog() } )

                        ocastManager.getPlayerStatus( { playerStatusInfo = it ; playerStatusFinish = true ; syncLog() }, { playerStatusFinish = true ; syncLog() } )
                    }
                }
                KeyTypeEnum.V2 -> {

                    // V2 requests are sent independently, but syncLog still waits until both have
                    // returned before it prints.
                    if(wifiInfoFinish){
                        wifiInfoFinish = false
                        ocastManager.getWifiInfo( {
                            wifiInfo = it
                            wifiInfoFinish = true
                            syncLog()
                        }, { wifiInfoFinish = true ; syncLog() } )
                    }

                    if(hdmiInfoFinish){
                        hdmiInfoFinish = false
                        ocastManager.checkHdmi( {
                            hdmiInfo = it
                            hdmiInfoFinish = true
                            syncLog()
                        }, { hdmiInfoFinish = true ; syncLog() } )
                    }
                }
                else -> finish()
            }
        } ?: finish()
    }

    /**
     * This runs after every callback. Of two pending requests, the first to return prints nothing
     * and the second prints the line.
     */
    private fun syncLog(){

        getKeyType()?.let {
            when(it) {
                KeyTypeEnum.V1 -> {
                    if(networkInfoFinish && playerStatusFinish) {

                        buildString {
                            append("${playerStatusInfo?.position ?: "-"} ; ")
                            append("${playerStatusInfo?.bitrate ?: "-"} ; ")
                            append("${networkInfo?.rate ?: "-"} ; ")
                            // A missing value is passed as 0. WifiManager.calculateSignalLevel
                            // maps the value into 100 levels (0 to 99), shown with a percent sign.
                            append("${WifiManager.calculateSignalLevel(networkInfo?.rate ?: 0, 100)}%")
                        }.run { printLog(this) }
                    }
                }
                KeyTypeEnum.V2 -> {
                    if(wifiInfoFinish && hdmiInfoFinish) {

                        buildString {
                            append("${wifiInfo?.frequency ?: "-"} ; ")
                            append("${wifiInfo?.rssi ?: "-"} ; ")
                            append("${WifiManager.calculateSignalLevel(wifiInfo?.rssi ?: 0, 100)}% ; ")
                            append("${hdmiInfo?.currentResolution ?: "-"} ; ")
                            // The last field has no trailing separator.
                            append(hdmiInfo?.currentHdcpVersion ?: "-")
                        }.run { printLog(this) }
                    }
                }
                else -> {}
            }
        }
    }

    private fun sendEmail(){
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.expert_mail_subject, getKeyType()?.name, getDate()))
        // The body is the whole log as shown, newest line first.
        emailIntent.putExtra(Intent.EXTRA_TEXT, binding.expertDebugLogView.text)
        startActivity(Intent.createChooser(emailIntent, getString(R.string.expert_choose_mail_client)))
    }

    private fun printLog(log: String){

        this.runOnUiThread {
            binding.run {
                // Puts the new line before the existing text. For example, log "a ; b" with
                // existing text "X" becomes "<date> ; a ; b" followed by a newline and "X".
                expertDebugLogView.text = String.format("%s\n%s", "${getDate()} ; $log", expertDebugLogView.text)
                executePendingBindings()
            }
        }
    }

    private fun getDate(): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
        val calendar   = Calendar.getInstance()
        // Timestamps use GMT, and Locale.US keeps the digits ASCII whatever the device locale.
        calendar.timeZone    = TimeZone.getTimeZone("GMT")
        calendar.timeInMillis= System.currentTimeMillis()
        dateFormat.calendar = calendar
        return dateFormat.format(calendar.time)
    }

    /**
     * Losing the route to the key closes this screen.
     */
    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) = exit()

    private fun exit(){

        // Returns RESULT_OK to the caller, together with a disconnection toast.
        setResult(RESULT_OK)

        Toast.makeText(this@ExpertActivity, R.string.all_error_disconnected, Toast.LENGTH_SHORT).show()

        finish()
    }
}
