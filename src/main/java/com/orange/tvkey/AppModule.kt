/*
 * Declares the Koin dependency graph for the app as one module per feature or service, all
 * gathered into applicationModule. ViewModels are registered as factories, so each resolution
 * builds a fresh instance. Managers, the Room database, its DAO, analytics and the Erable API are
 * singles shared across the container. Definition lambdas run only on first resolution, so
 * MainApplication.instance must be set before anything is requested. Inside a lambda, get()
 * resolves a constructor argument by its expected type from this same graph.
 */
package com.orange.tvkey

import android.arch.lifecycle.ViewModel
import android.arch.persistence.room.Room
import com.orange.tvkey.database.KeyDatabase
import com.orange.tvkey.erable.ErableApi
import com.orange.tvkey.ocast.CastManager
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.AnalyticsTools
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.tool.wifi.WifiManager
import com.orange.tvkey.ui.info.InfoKeyViewModel
import com.orange.tvkey.ui.main.MainViewModel
import com.orange.tvkey.ui.remote.RemoteManagementViewModel
import com.orange.tvkey.ui.settings.SettingsViewModel
import com.orange.tvkey.ui.setup.bluetooth.BluetoothPairingViewModel
import com.orange.tvkey.ui.setup.complete.SetupCompleteViewModel
import com.orange.tvkey.ui.setup.wifi.WifiPairingViewModel
import com.orange.tvkey.ui.setup.wizard.SetupWizardViewModel
import com.orange.tvkey.ui.update.UpdateKeyViewModel
import org.koin.dsl.module.module

/**
 * override = true lets a same-typed definition loaded later replace this one instead of raising a
 * conflict, and every module here sets it. bind adds ViewModel as an extra type this definition
 * answers to, besides MainViewModel.
 */
private val mainModule = module(override = true) {
    factory {
        MainViewModel()
    }.bind(ViewModel::class)
}

private val ocastModule = module(override = true) {

    // Typed as ICastManager so callers depend on the interface. The second constructor argument is
    // resolved from the graph when the single is first created.
    single<ICastManager> {
        CastManager(MainApplication.instance.applicationContext, get())
    }
}

private val toolsModule = module(override = true) {

    single<IWifiManager> {
        WifiManager(MainApplication.instance.applicationContext, get())
    }
}

private val settingsModule = module(override = true) {
    factory {
        SettingsViewModel(get())
    }.bind(ViewModel::class)
}

private val updateKeyModule = module(override = true) {
    factory {
        UpdateKeyViewModel()
    }.bind(ViewModel::class)
}

private val setupWizardModule = module(override = true) {
    factory {
        SetupWizardViewModel()
    }.bind(ViewModel::class)
}

private val setupCompleteModule = module(override = true) {
    factory {
        SetupCompleteViewModel()
    }.bind(ViewModel::class)
}

private val wifiPairingModule = module(override = true) {
    factory {
        WifiPairingViewModel(get())
    }.bind(ViewModel::class)
}

private val bluetoothPairingModule = module(override = true) {
    factory {
        BluetoothPairingViewModel()
    }.bind(ViewModel::class)
}

private val infoKeyModule = module(override = true) {
    factory {
        InfoKeyViewModel()
    }.bind(ViewModel::class)
}

private val remoteManagementModule = module(override = true) {
    factory {
        RemoteManagementViewModel()
    }.bind(ViewModel::class)
}

private val databaseModule = module(override = true) {

    // Built once, then cached. The file name is fixed, so every launch opens the same database
    // file.
    single(name="database") {
        Room.databaseBuilder(MainApplication.instance.applicationContext, KeyDatabase::class.java, "tvkey_dev001.db").build()
    }

    // Reads the KeyDatabase single, so the DAO always comes from that one database rather than
    // from a new builder.
    single {
        get<KeyDatabase>().keyDao()
    }

}

private val analyticsToolsModule = module(override = true) {

    single {
        AnalyticsTools(MainApplication.instance.applicationContext)
    }

}

private val erableApiModule = module(override = true) {

    single {
        ErableApi(MainApplication.instance.applicationContext)
    }

}


/**
 * Collects every module above. A module left out of this list leaves its definitions unresolvable.
 */
val applicationModule = listOf(
    mainModule,
    ocastModule,
    toolsModule,
    databaseModule,
    settingsModule,
    bluetoothPairingModule,
    setupWizardModule,
    setupCompleteModule,
    updateKeyModule,
    wifiPairingModule,
    infoKeyModule,
    remoteManagementModule,
    analyticsToolsModule,
    erableApiModule
)
