/*
 * Reified helpers: a type's Java class, and a list's elements of type T, empty for non-lists.
 */
package com.orange.tvkey.extension

private inline fun <reified T> classOf() = T::class.java

private inline fun <reified T> Any.getListOf() = if (this is List<*>) {
    mutableListOf<T>().also { list ->
        this.forEach { if (it is T) list.add(it) }
    }
}
else emptyList<T>()
