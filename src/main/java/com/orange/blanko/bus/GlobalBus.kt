package com.orange.blanko.bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Global bus
 */
@Singleton
class GlobalBus @Inject constructor() : RxBus()
