package com.orange.tvkey.ocast

/**
 * On any error code, restarts the Bluetooth discovery and forwards its outcome.
 */
internal class RestartBtDiscoveryErrorHandler(
	private val castManager: CastManager,
	val onSuccess: () -> Unit,
	val onError: (Int) -> Unit
) : (Int) -> Unit
{

	override fun invoke(code: Int)
	{
		// The incoming code is ignored; the caller sees only the result of restarting discovery.
		castManager.startBluetoothDiscovery(
				RestartBtDiscoveryErrorHandlerSuccess(this),
				RestartBtDiscoveryErrorHandlerError(this)
		)
	}
}
