package it.bravetro.app.model.repository.interfaces
