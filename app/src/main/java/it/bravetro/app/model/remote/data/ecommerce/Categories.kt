/*
 * Maps one category object from JSON through Gson into an immutable value. Gson matches each JSON
 * key to the field named in its SerializedName annotation, and the "@field:" target puts that
 * annotation on the backing field Gson reads. Because every parameter has a default, Kotlin adds a
 * no-argument constructor, so Gson can build an instance and fill in only the keys that are
 * present.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key stays null rather than
 * failing. Each Boolean has three states (true, false, absent), and preparationNotes may be null
 * or an empty list.
 */
data class Categories(

	@field:SerializedName("altText")
	val altText: String? = null,

	@field:SerializedName("canonicalCat")
	val canonicalCat: String? = null,

	@field:SerializedName("canonicalUrl")
	val canonicalUrl: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("follow")
	val follow: Boolean? = null,

	@field:SerializedName("index")
	val index: Boolean? = null,

	@field:SerializedName("metaTagDescription")
	val metaTagDescription: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("navigationTitle")
	val navigationTitle: String? = null,

	@field:SerializedName("openGraphDescription")
	val openGraphDescription: String? = null,

	@field:SerializedName("openGraphImage")
	val openGraphImage: String? = null,

	@field:SerializedName("openGraphImageAlt")
	val openGraphImageAlt: String? = null,

	@field:SerializedName("openGraphTitle")
	val openGraphTitle: String? = null,

	@field:SerializedName("openGraphType")
	val openGraphType: String? = null,

	@field:SerializedName("openGraphUrl")
	val openGraphUrl: String? = null,

	@field:SerializedName("ownershipSAP")
	val ownershipSAP: Boolean? = null,

	@field:SerializedName("pageDescription")
	val pageDescription: String? = null,

	@field:SerializedName("pageH1")
	val pageH1: String? = null,

	@field:SerializedName("parent")
	val parent: String? = null,

	@field:SerializedName("preparationNotes")
	val preparationNotes: List<String>? = null,

	@field:SerializedName("preparationNotesEnabled")
	val preparationNotesEnabled: Boolean? = null,

	@field:SerializedName("preparationNotesOtherComment")
	val preparationNotesOtherComment: Boolean? = null,

	@field:SerializedName("preparationNotesTitle")
	val preparationNotesTitle: String? = null,

	@field:SerializedName("seoDescription")
	val seoDescription: String? = null,

	@field:SerializedName("seoTitle")
	val seoTitle: String? = null,

	@field:SerializedName("slug")
	val slug: String? = null
)
