/*
 * Stand-in for compose ui-viewbinding's AndroidViewBinding (not served here). A small working
 * replacement: the binding is inflated once inside an AndroidView host, and update runs on the
 * binding at every (re)composition.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            BindingHost(context).apply {
                // Inflated against the host, so the root keeps the layout params its XML gives.
                binding = factory(LayoutInflater.from(context), this, false)
                addView(binding.root)
            }
        },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.binding as T).update()
        },
    )
}

/** Holds the binding with its views, so update gets the same binding the factory made. */
private class BindingHost(context: Context) : FrameLayout(context) {
    lateinit var binding: ViewBinding
}
