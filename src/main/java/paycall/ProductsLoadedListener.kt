package paycall

import billing.StoreProduct

/** Told the products a [ProductQuery] found; on failure [success] is false and the list holds what came back. */
interface ProductsLoadedListener {
    fun onProductsLoaded(success: Boolean, products: ArrayList<StoreProduct>)
}
