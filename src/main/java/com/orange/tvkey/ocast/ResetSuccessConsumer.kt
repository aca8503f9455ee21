/*
 * Calls onSuccess only when the reset reply equals SUCCESS, and any other code reaches onError as
 * received.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

internal class ResetSuccessConsumer(private val action: ResetAction) : Consumer<Int>
{

	override fun accept(data: Int)
	{
		if (data == SettingReplyCode.SUCCESS.code)
		{
			action.onSuccess.invoke()
		}
		else
		{
			action.onError.invoke(data)
		}
	}
}
