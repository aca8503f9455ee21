/*
 * Wraps a filter-services request as a function of PrivateSettings; reply codes and thrown
 * failures come back through the two consumers built on each call.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

/**
 * Action instance to filter services.
 */
internal class FilterServicesAction(val manager: CastManager,
                                    private val enable: Boolean?,
                                    val onSuccess: () -> Unit,
                                    val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        // The consumers hold this action to reach its callbacks and manager; a null enable is
        // passed on unchanged.
        privateSettings.filterServices(
            enable,
            FilterServicesReplyConsumer(this),
            FilterServicesErrorConsumer(this)
        )
    }
}
