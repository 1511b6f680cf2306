/*
 * Robolectric tests for WrappedEditText. One checks that its text and highlight observables report
 * a change made on the inner edit text. The other checks that saving and restoring a view
 * hierarchy gives each of two fields its own text back.
 */
package io.telvilix.inputcomponents

import android.app.Application
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WrappedEditTextTest {

    /**
     * The fields are built under a MaterialComponents theme wrapped around the application
     * context.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun validatorSeesTheTypedTextAndTheFieldShowsItsVerdict() {
        val field = WrappedEditText(context)
        val texts = field.textChangeObservable.test()
        val highlighted = field.isHighlightedObservable.test()

        field.editTextView.setText("RSSMRA80A01H501")
        // The expected values start with the empty text and false from before the change, followed
        // by the values after setText.
        texts.assertValues("", "RSSMRA80A01H501")
        highlighted.assertValues(false, true)
    }

    @Test
    fun twoFieldsOnOneScreenGetTheirOwnTextBack() {
        // Hierarchy state is keyed by view id, so the distinct ids text1 and text2 keep Mario and
        // Rossi apart on restore.
        fun screen() = LinearLayout(context).apply {
            addView(WrappedEditText(context).apply { id = android.R.id.text1 })
            addView(WrappedEditText(context).apply { id = android.R.id.text2 })
        }
        val before = screen()
        (before.getChildAt(0) as WrappedEditText).text = "Mario"
        (before.getChildAt(1) as WrappedEditText).text = "Rossi"
        val state = SparseArray<Parcelable>()
        before.saveHierarchyState(state)

        val after = screen()
        after.restoreHierarchyState(state)
        assertEquals("Mario", (after.getChildAt(0) as WrappedEditText).text)
        assertEquals("Rossi", (after.getChildAt(1) as WrappedEditText).text)
    }
}
