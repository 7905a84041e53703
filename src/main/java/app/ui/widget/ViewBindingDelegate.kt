/*
 * Lazily inflates a ViewBinding into the ViewGroup that owns the property, using reflection on the
 * binding class's static inflate method. The result is cached, so later reads return the same
 * instance.
 */
package app.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    val bindingClass: Class<T>,
    val parentView: ViewGroup
) : ReadOnlyProperty<ViewGroup, T> {

    /**
     * Stays null until the first read; after that, every getValue returns this cached binding.
     */
    var _binding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        if (_binding != null)
            return _binding as T

        // 没有两参数的 inflate 时，改用带 attachToParent 的三参数版本
        var binding = try {
            // The receiver passed to invoke is null because inflate is a static method on the
            // binding class.
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java
            )
                .invoke(null, LayoutInflater.from(thisRef.context), thisRef) as T
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
                .invoke(null, LayoutInflater.from(thisRef.context), thisRef, true) as T
        }

        return binding.also { _binding = it }
    }
}
