/*
 * Sets a LiveData value from any thread, assigning directly on the main thread and otherwise using
 * postValue.
 */
package com.orange.blanko.extension

import android.arch.lifecycle.MutableLiveData
import com.orange.blanko.tool.Tools

fun <T> MutableLiveData<T>.updateValue(value: T) {
    if (Tools.isMainThread()) {
        this.value = value
    } else {
        this.postValue(value)
    }
}
