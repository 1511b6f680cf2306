/*
 * Holds the dish item tagged show_dish with fixed text fields; the image can be held as a Uri, as
 * a Bitmap, or as neither, and both start null.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

import android.graphics.Bitmap
import android.net.Uri

class RecipeDigitalizationStepItemShowDishModelView(
    val title: String,
    val description: String,
    var dishImageUri: Uri? = null,
    var dishImageBitmap: Bitmap? = null,
    val legalInfo: String
): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "show_dish"
    }
}
