/*
 * Empty singleton implementing the lifecycle observer marker interface, with no callbacks.
 */
package com.health.luna.lifecycle

import androidx.lifecycle.LifecycleObserver

object CtxAppLifeObserver : LifecycleObserver
