/*
 * Forwards a successful discovery restart to the step's onSuccess callback.
 */
package com.orange.tvkey.ocast

internal class RestartBtDiscoveryStepSuccess(private val step: RestartBtDiscoveryStep) : () -> Unit
{

	override fun invoke()
	{
		step.onSuccess.invoke()
	}
}
