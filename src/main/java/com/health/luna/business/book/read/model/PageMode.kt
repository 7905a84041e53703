/*
 * Three page modes; TxtPage.scrollHeight is the page height used in SCROLL mode.
 */
package com.health.luna.business.book.read.model

enum class PageMode {
    COVER,
    SLIDE,
    SCROLL
}
