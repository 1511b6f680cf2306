package it.bravetro.app.view.abstracts.viewmodel
