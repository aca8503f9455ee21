/*
 * Calls onSuccess only when the removal reply equals SUCCESS, and any other code reaches onError
 * as received.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

internal class RemoveApSuccessConsumer(private val action: RemoveApAction) : Consumer<Int>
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
