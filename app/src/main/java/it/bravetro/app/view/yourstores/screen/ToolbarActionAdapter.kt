package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.view.widget.toolbar.CustomToolbar

// SAM conversion; adapters wrapping the same function compare equal.
private fun toolbarActionAdapter(function: (String) -> Unit) = CustomToolbar.ToolbarAction(function)
