/*
 * Provides a RecyclerView adapter base where subclasses supply inflation, per-item binding and the
 * two DiffUtil comparisons, while the base holds the items and applies new lists. update chooses
 * between a full reset, a full removal, or a DiffUtil diff computed off the main thread.
 * dataVersion counts calls, so a diff that finishes after a newer update is thrown away. update
 * must run on the main thread, since it changes items and notifies the adapter directly.
 */
package com.orange.tvkey.ui.common.adapter

import android.databinding.ViewDataBinding
import android.support.annotation.MainThread
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Generic adapter with DataBinding and DiffUtil support
 */
abstract class DataBoundListAdapter<T, V : ViewDataBinding> : RecyclerView.Adapter<DataBoundViewHolder<out V>>() {
    open val items = mutableListOf<T>()

    /**
     * Raised by every update call and checked after the async diff to detect a newer update.
     */
    private var dataVersion = 0

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    protected abstract fun bind(binding: V, item: T)

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent, viewType)
        return DataBoundViewHolder(binding)
    }

    /**
     * Binds the item at this position and flushes the bindings at once, so the row shows correct
     * data before it is laid out.
     */
    override fun onBindViewHolder(holder: DataBoundViewHolder<out V>, position: Int) {
        bind(holder.binding, items[position])
        holder.binding.executePendingBindings()
    }

    open fun update(update: List<T>) {
        this.update(update, false)
    }

    @MainThread
    fun update(update: List<T>, forceNotifyDataSetChanged: Boolean = false) {
        dataVersion += 1
        when {
            // The current list is empty, so there is nothing to diff and the new items are simply
            // loaded.
            items.isEmpty() -> {
                items.addAll(update)
                notifyDataSetChanged()
            }
            // The old list is non-empty and the new one is empty, so every row is removed; for
            // example, 5 items give notifyItemRangeRemoved(0, 5).
            update.isEmpty() -> {
                val count = items.size
                items.clear()
                notifyItemRangeRemoved(0, count)
            }
            else -> {
                if (forceNotifyDataSetChanged) {
                    items.clear()
                    items.addAll(update)
                    notifyDataSetChanged()
                } else {
                    val startVersion = dataVersion
                    val oldItems = items

                    // Anko runs the comparison on a background thread, and uiThread posts the
                    // result back to the main thread.
                    doAsync {
                        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                            override fun getOldListSize(): Int {
                                return oldItems.size
                            }

                            override fun getNewListSize(): Int {
                                return update.size
                            }

                            override fun areItemsTheSame(
                                    oldItemPosition: Int,
                                    newItemPosition: Int
                            ): Boolean {
                                val oldItem = oldItems[oldItemPosition]
                                val newItem = update[newItemPosition]
                                return this@DataBoundListAdapter.areItemsTheSame(oldItem, newItem)
                            }

                            override fun areContentsTheSame(
                                    oldItemPosition: Int,
                                    newItemPosition: Int
                            ): Boolean {
                                val oldItem = oldItems[oldItemPosition]
                                val newItem = update[newItemPosition]
                                return this@DataBoundListAdapter.areContentsTheSame(oldItem, newItem)
                            }
                        })
                        // For example, call A sets dataVersion to 3, then call B raises it to 4
                        // before A's diff ends, so A's result is dropped and only B's is applied.
                        uiThread {
                            // Drop the result if a newer update started meanwhile
                            if (startVersion == dataVersion) {
                                items.clear()
                                items.addAll(update)
                                result.dispatchUpdatesTo(this@DataBoundListAdapter)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
