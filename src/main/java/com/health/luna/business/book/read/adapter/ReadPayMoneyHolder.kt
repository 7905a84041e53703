/*
 * Holder for the pay item binding, passing the binding's rootView and the ReadAdapter to
 * BaseHolder.
 */
package com.health.luna.business.book.read.adapter

import com.health.luna.databinding.ItemReadPayMoneyBinding

class ReadPayMoneyHolder(
    val binding: ItemReadPayMoneyBinding,
    readAdapter: ReadAdapter,
) : BaseHolder(binding.rootView, readAdapter)
