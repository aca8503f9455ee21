/*
 * Forwards the error code of a failed discovery restart to the handler's onError.
 */
package com.orange.tvkey.ocast

internal class RestartBtDiscoveryErrorHandlerError(private val handler: RestartBtDiscoveryErrorHandler) : (Int) -> Unit
{

	override fun invoke(code: Int)
	{
		handler.onError.invoke(code)
	}
}
