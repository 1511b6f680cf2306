package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.recipe.state.RecipesCookBookDetailUIState

// Constructor reference adapted to a suspend function, used to combine top bar state and section
internal val uiStateFactory: suspend (
    BravetroTopBarState,
    RecipesCookBookDetailUIState.Section
) -> RecipesCookBookDetailUIState = ::RecipesCookBookDetailUIState
