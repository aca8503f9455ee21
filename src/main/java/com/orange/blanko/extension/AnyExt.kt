/*
 * Private reified helpers: a Class lookup and a type-filtered list view of an arbitrary value.
 */
package com.orange.blanko.extension

private inline fun <reified T : Any> classOf(): Class<T> = T::class.java

/**
 * Any receiver that is not a List yields an empty list, and list elements that are not of type R
 * are dropped.
 */
private inline fun <reified R> Any.getListOf(): List<R> =
        when (this) {
            is List<*> -> filterIsInstance<R>()
            else -> emptyList()
        }
