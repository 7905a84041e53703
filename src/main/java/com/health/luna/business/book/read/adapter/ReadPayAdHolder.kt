/*
 * Holder for the pay-ad page, keeping its binding so the book click handlers can reach their
 * views.
 */
package com.health.luna.business.book.read.adapter

import com.health.luna.databinding.ItemReadPayAdBinding

class ReadPayAdHolder(val binding: ItemReadPayAdBinding, readAdapter: ReadAdapter) :
    BaseHolder(binding.rootView, readAdapter)
