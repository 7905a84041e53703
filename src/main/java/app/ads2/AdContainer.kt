package app.ads2

import android.view.ViewGroup
import poly.ad.core.NativeType

/** Where a banner or native ad is drawn. */
open class AdContainer(@JvmField val view: ViewGroup)

class BannerParams(view: ViewGroup) : AdContainer(view)

class NativeParams(view: ViewGroup, @JvmField val nativeType: NativeType) : AdContainer(view)
