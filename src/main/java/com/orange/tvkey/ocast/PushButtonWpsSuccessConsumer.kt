/*
 * Splits the WPS reply code: SUCCESS calls onSuccess, and any other code is passed to onError
 * unchanged.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

internal class PushButtonWpsSuccessConsumer(private val action: PushButtonWpsAction) : Consumer<Int>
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
