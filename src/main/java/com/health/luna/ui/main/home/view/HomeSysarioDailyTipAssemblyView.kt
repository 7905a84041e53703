/*
 * A ConstraintLayout subclass whose binding getter returns null on every read, built only through
 * a protected no-argument constructor.
 */
package com.health.luna.ui.main.home.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.health.luna.databinding.LayoutHomeSysarioDailyTipsBinding

class HomeSysarioDailyTipAssemblyView : ConstraintLayout {
    
    val binding: LayoutHomeSysarioDailyTipsBinding?
        get() = null

    protected constructor() : super(null)
}
