/*
 * Holder for an ordinary text page; it adds nothing to BaseHolder's binding.
 */
package com.health.luna.business.book.read.adapter

import com.health.luna.databinding.ItemReadContentBinding

class ReadContentHolder(val binding: ItemReadContentBinding, readAdapter: ReadAdapter) :
    BaseHolder(binding.rootView, readAdapter)
