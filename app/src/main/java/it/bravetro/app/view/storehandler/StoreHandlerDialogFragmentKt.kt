package it.bravetro.app.view.storehandler
