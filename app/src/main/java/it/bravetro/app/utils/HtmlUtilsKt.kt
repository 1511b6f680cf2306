/*
 * Wraps a string in a bold tag, so "x" becomes "<b>x</b>".
 */
package it.bravetro.app.utils

fun String.addHtmlBoldTag(): String = "<b>$this</b>"
