/*
 * Forwards a successful discovery restart to the handler's onSuccess callback.
 */
package com.orange.tvkey.ocast

internal class RestartBtDiscoveryErrorHandlerSuccess(private val handler: RestartBtDiscoveryErrorHandler) : () -> Unit
{

	override fun invoke()
	{
		handler.onSuccess.invoke()
	}
}
