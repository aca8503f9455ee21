/*
 * Wraps a no-argument Kotlin function as a Runnable, so each run() calls it once.
 */
package com.orange.tvkey.ocast

internal class FunctionRunnable(private val function: () -> Unit) : Runnable
{

	override fun run()
	{
		function.invoke()
	}
}
