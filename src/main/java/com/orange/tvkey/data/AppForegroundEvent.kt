/*
 * A singleton TvKeyEvent with no payload, so every post shares one instance.
 */
package com.orange.tvkey.data

object AppForegroundEvent : TvKeyEvent()
