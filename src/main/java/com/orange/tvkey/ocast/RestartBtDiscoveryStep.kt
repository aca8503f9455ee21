package com.orange.tvkey.ocast

/**
 * Restarts the Bluetooth discovery and forwards its outcome.
 */
internal class RestartBtDiscoveryStep(
	private val castManager: CastManager,
	val onSuccess: () -> Unit,
	val onError: (Int) -> Unit
) : () -> Unit
{

	override fun invoke()
	{
		// Each call starts discovery anew, with fresh callback wrappers bound to this step.
		castManager.startBluetoothDiscovery(
				RestartBtDiscoveryStepSuccess(this),
				RestartBtDiscoveryStepError(this)
		)
	}
}
