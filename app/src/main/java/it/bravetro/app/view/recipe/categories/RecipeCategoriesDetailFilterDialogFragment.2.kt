package it.bravetro.app.view.recipe.categories
