/*
 * Holds a generated data binding and uses its root view as the row.
 */
package com.orange.tvkey.ui.common.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

class DataBoundViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
