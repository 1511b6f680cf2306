package it.bravetro.app.view.storehandler.modelview

import android.os.Parcelable

/**
 * An action of the store handler dialog; type is the subclass's TYPE, which picks its row layout.
 */
abstract class AStoreHandlerActionModelView(val type: String) : Parcelable
