/*
 * Holds the setup wizard's key type as observable state, given the UNKNOWN value when the view
 * model is created.
 */
package com.orange.tvkey.ui.setup.wizard

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.orange.blanko.extension.updateValue
import com.orange.tvkey.data.KeyTypeEnum

class SetupWizardViewModel: ViewModel() {
    var keyType = MutableLiveData<KeyTypeEnum>()

    init {
        keyType.updateValue(KeyTypeEnum.UNKNOWN)
    }
}
