/*
 * Carries a dialog title, a mixed list of actions and a selected id through a Parcel.
 * writeToParcel writes the title, then the action count, then each action as a Parcelable, then
 * the id. CREATOR reads the same sequence and uses the count to know how many actions to read
 * before the trailing id.
 */
package it.bravetro.app.view.storehandler.modelview

import android.os.Parcel
import android.os.Parcelable

data class StoreHandlerDialogModelView(
    val titleDialog: String,
    val actionList: List<AStoreHandlerActionModelView>,
    val selectedAnacanId: String = ""
) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(titleDialog)
            // The count prefix tells the reader where the action list ends. Without it, the
            // trailing id would be read as if it were another action.
            writeInt(actionList.size)
            actionList.forEach {
                // writeParcelable records each element's concrete class with its data, so each
                // list entry can be rebuilt with its own CREATOR.
                writeParcelable(it, flags)
            }
            writeString(selectedAnacanId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreHandlerDialogModelView> =
            object : Parcelable.Creator<StoreHandlerDialogModelView> {
                override fun createFromParcel(parcel: Parcel): StoreHandlerDialogModelView {
                    val titleDialog = parcel.readString()!!
                    val list = mutableListOf<AStoreHandlerActionModelView>()
                    (1..parcel.readInt()).forEach {
                        // This class's loader is passed so that the action classes named in the
                        // parcel can be found.
                        val action = parcel.readParcelable<AStoreHandlerActionModelView>(
                            StoreHandlerDialogModelView::class.java.classLoader
                        )
                        list.add(action!!)
                    }
                    val selectedAnacanId = parcel.readString()!!
                    return StoreHandlerDialogModelView(titleDialog, list, selectedAnacanId)
                }

                override fun newArray(size: Int): Array<StoreHandlerDialogModelView?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
