/*
 * Turns a method invocation into an l_2 built from the request factory, call factory and response
 * converter plus the arguments, then lets a subclass decide what to return. a_3 returns the
 * adapted call directly. b_2 and c_2 treat the last argument as the caller's continuation, suspend
 * on the adapted call, and deliver either the body or the whole response.
 */
package retrofit2

import hl.d0_2
import hl.e
import hm.f
import hm.j_2
import hm.k_2
import hm.l_2
import hm.s_2
import hm.v_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import app.coroutine.i_2

/** Adapts an invocation of an interface method into an HTTP call. */
abstract class a_2<ResponseT, ReturnT>(
  @JvmField val a: s_2,
  @JvmField val b: e.a_2,
  @JvmField val c: f<d0_2, ResponseT>
) : v_2<ReturnT>() {
  /**
   * Receives the freshly built call and the raw arguments, and its result is cast to ReturnT by a
   * without a check.
   */
  abstract fun c(call: l_2<ResponseT>, args: Array<Any?>): Any?

  @Suppress("UNCHECKED_CAST")
  final override fun a(args: Array<Any?>): ReturnT =
    c(l_2(a, args, b, c), args) as ReturnT

  /** For suspending methods that return only the body; the continuation is the last argument. */
  class b_2<ResponseT>(
    requestFactory: s_2,
    callFactory: hl.e.a_2,
    responseConverter: f<d0_2, ResponseT>,
    @JvmField val d: hm.c_2<ResponseT, hm.b_2<ResponseT>>
  ) : a_2<ResponseT, Any?>(
    requestFactory, callFactory, responseConverter) {

    // Always false, so the non-nullable await path is taken.
    @JvmField val e: Boolean = false

    override fun c(call: l_2<ResponseT>, args: Array<Any?>): Any? {
      val adapted = d.b(call)
      @Suppress("UNCHECKED_CAST")
      val continuation = args[args.size - 1] as Continuation<Any?>
      // The continuation is intercepted before it is wrapped. The wrapper is given a lambda over
      // adapted, and adapted.c receives a callback built on the same wrapper before s() supplies
      // the return value.
      return try {
        if (e) {
          val cancellable = i_2<Any?>(1, continuation.intercepted())
          cancellable.f(`KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2`(adapted))
          adapted.c(j_2(cancellable))
          cancellable.s()
        } else {
          val cancellable = i_2<Any?>(1, continuation.intercepted())
          cancellable.f(`KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1`(adapted))
          adapted.c(hm.i_2(cancellable))
          cancellable.s()
        }
      } catch (exception: Exception) {
        KotlinExtensions.a(exception, continuation)
      }
    }
  }


  /**
   * For suspending methods that return the whole response; the continuation is the last argument.
   */
  class c_2<ResponseT>(
    requestFactory: s_2,
    callFactory: e.a_2,
    responseConverter: f<d0_2, ResponseT>,
    @JvmField val d: hm.c_2<ResponseT, hm.b_2<ResponseT>>
  ) : a_2<ResponseT, Any?>(
    requestFactory, callFactory, responseConverter) {

    override fun c(call: l_2<ResponseT>, args: Array<Any?>): Any? {
      val adapted = d.b(call)
      @Suppress("UNCHECKED_CAST")
      val continuation = args[args.size - 1] as Continuation<Any?>
      return try {
        val cancellable = i_2<Any?>(1, continuation.intercepted())
        // Follows the same sequence as b_2, but with the awaitResponse lambda and a k_2 callback.
        cancellable.f(`KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1`(adapted))
        adapted.c(k_2(cancellable))
        cancellable.s()
      } catch (exception: Exception) {
        KotlinExtensions.a(exception, continuation)
      }
    }
  }

  class a_3<ResponseT, ReturnT>(
    requestFactory: s_2,
    callFactory: e.a_2,
    responseConverter: f<d0_2, ResponseT>,
    @JvmField val d: hm.c_2<ResponseT, ReturnT>
  ) : a_2<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

    /**
     * There is no suspension here: the call is adapted by d and returned as is.
     */
    override fun c(call: l_2<ResponseT>, args: Array<Any?>): Any? {
      return d.b(call)
    }
  }
}
