/*
 * A do-nothing callback passed to the article recommend dialog.
 */
package com.health.luna.ui.main.home.delegate

internal object ArticleRecommendEmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
