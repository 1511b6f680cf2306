/*
 * Wraps the server's optional product list in a GenericResponse subtype.
 */
package it.bravetro.app.model.remote.data

data class PersonalizedProductsResponse(
	val products: List<Product>? = null,
) : GenericResponse()
