package com.health.luna.business.book.read.model

/** Which way a page turn goes. */
enum class Direction { NEXT, PRE }
