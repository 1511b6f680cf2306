/*
 * Shows a plain alert dialog holding a number picker whose indices are displayed as cookbook
 * names. On OK it reports the cookbook at the chosen index to the listener, and on Cancel it calls
 * the cancel callback. The index-to-cookbook map lives in the companion and is filled before the
 * picker's formatter can read it, so the formatter and the OK handler look up the same entries.
 */
package it.bravetro.app.view.recipe.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.NumberPicker

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker

import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

import java.util.HashMap

class CookBookPickerHelper {

    interface ICookBookPickerHelper {
        fun onCookBookItemSelected(item: RecipeCookBookAddRecipeModelView)
        fun onCookBookDialogCanceled()
    }

    companion object {

        /**
         * Shared across calls and never cleared; each call overwrites indices 0 to size-1, and the
         * picker's range keeps lookups inside those indices.
         */
        private val mapItems: HashMap<Int, RecipeCookBookAddRecipeModelView> =
            HashMap()

        fun showCookBookPickerDialog(
            context: Context,
            defaultItem: RecipeCookBookAddRecipeModelView,
            items: List<RecipeCookBookAddRecipeModelView>,
            listener: ICookBookPickerHelper
        ) {
            items.indices
                .forEach { i ->
                    val item = items[i]
                    mapItems[i] = item
                }
            val numberPicker = MaterialNumberPicker(context)
            numberPicker.minValue = 0
            // With three cookbooks the range is 0 to 2, and confirming value 1 returns items[1]
            // through mapItems.
            numberPicker.maxValue = items.size - 1
            numberPicker.value = items.indexOf(defaultItem)
            numberPicker.setFormatter(
                NumberPicker.Formatter { value: Int -> mapItems[value]!!.name })

            val builder = AlertDialog.Builder(context)
            builder.setTitle(null)
            builder.setView(numberPicker)
            builder.setNegativeButton(
                context.getString(android.R.string.cancel)
            ) { _: DialogInterface?, _: Int ->
                listener.onCookBookDialogCanceled()
            }
            builder.setPositiveButton(
                context.getString(android.R.string.ok)
            ) { _: DialogInterface?, _: Int ->
                val value = numberPicker.value
                val item = mapItems[value]
                listener.onCookBookItemSelected(item = item!!)
            }
            builder.show()
        }

    }

}
