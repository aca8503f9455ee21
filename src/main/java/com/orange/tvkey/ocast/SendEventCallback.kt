/*
 * Binds item to action, so invoking this callback with no arguments runs action(item). Here
 * manager is only stored.
 */
package com.orange.tvkey.ocast

class SendEventCallback(private val item: Any?,
                        val manager: CastManager,
                        private val action: ((item: Any?) -> Unit)): (() -> Unit) {

    override fun invoke() {
        action.invoke(item)
    }

}
