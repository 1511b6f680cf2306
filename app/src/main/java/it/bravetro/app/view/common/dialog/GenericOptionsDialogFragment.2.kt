package it.bravetro.app.view.common.dialog
