package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Emits the first spam as it is; for every later value consumes the
 * pending spam and emits null.
 */
private val NextModalSpamMapperCollector: suspend (
    HomeViewModel
) -> (IndexedValue<HomeSpam?>) -> HomeSpam? = {
    viewModel ->
    { (index, nextModalSpam) ->
        if (index != 0) {
            // From index 1 on, consumeSpamIf runs and null is emitted, so only the first value
            // passes.
            viewModel.consumeSpamIf(ModalSpamFilter)
            null
        } else {
            nextModalSpam
        }
    }
}
