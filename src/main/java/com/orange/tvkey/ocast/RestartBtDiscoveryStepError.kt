/*
 * Forwards the error code of a failed discovery restart to the step's onError.
 */
package com.orange.tvkey.ocast

internal class RestartBtDiscoveryStepError(private val step: RestartBtDiscoveryStep) : (Int) -> Unit
{

	override fun invoke(code: Int)
	{
		step.onError.invoke(code)
	}
}
