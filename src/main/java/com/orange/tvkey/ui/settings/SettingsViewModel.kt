/*
 * Holds settings state over KeyDao: the stored keys as LiveData, a loading flag that starts false,
 * and a selected route. Deletions run on a background thread.
 */
package com.orange.tvkey.ui.settings

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.v7.media.MediaRouter
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.database.KeyDao
import com.orange.tvkey.database.KeyInfo
import org.jetbrains.anko.doAsync

class SettingsViewModel(private val keyDao: KeyDao) : ViewModel() {

    /**
     * Lazy, so loadAll runs on first access and later reads share that same LiveData.
     */
    val keys: LiveData<List<KeyInfo>> by lazy { keyDao.loadAll() }

    var selectedKey: MediaRouter.RouteInfo? = null

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    init {
        isLoading.updateValue(false)
    }

    fun deleteDatabase(keyInfo: KeyInfo) {
        doAsync {
            keyDao.delete(keyInfo)
        }
    }
}
