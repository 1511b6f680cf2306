/*
 * Exposes a highlighted state as an RxJava stream of booleans.
 */
package io.telvilix.inputcomponents.validator.interfaces

import io.reactivex.Observable

interface IOnHighlightObservable {

    val isHighlightedObservable: Observable<Boolean>
}
