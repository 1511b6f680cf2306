package it.bravetro.app.view.utils.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import timber.log.Timber

object ImageLoader {
    // 200 MB
    private const val DISK_CACHE_SIZE = 200L * 1024 * 1024

    fun init(context: Context) {
        // Call this once, before any loadImage or preloadImage call, since both use Picasso.get().
        Picasso.setSingletonInstance(
            Picasso
                .Builder(context)
                .downloader(OkHttp3Downloader(context, DISK_CACHE_SIZE))
                .build(),
        )
        Picasso.get().apply { isLoggingEnabled = false }
    }

    /**
     * Loads an image into an ImageView using Picasso.
     *
     * @param imageView The ImageView where the image will be loaded.
     * @param imgUrl The URL of the image to load.
     * @param placeholderResId Resource ID of the placeholder to show while the image is loading (optional).
     * @param errorResId Resource ID of the placeholder to show if an error occurs (optional).
     * @param fit If true, the image will be fit to the ImageView's dimensions.
     * @param maxDimen if set adjust image size to maxDimen x maxDimen to save memory
     * @param noDiskCache If true, disk cache will be disabled.
     * @param listener IImageLoaderListener to respond to load events.
     * @param centerCrop If true, the ImageView shows the image center-cropped to its bounds.
     */
    fun loadImage(
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholderResId: Int = 0,
        @DrawableRes errorResId: Int = 0,
        fit: Boolean = false,
        maxDimen: Int = 2000,
        noDiskCache: Boolean = false,
        listener: IImageLoaderListener? = null,
        centerCrop: Boolean = false,
    ) {
        if (centerCrop) imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // With an empty URL the error resource takes priority over the placeholder. If both are 0,
        // the view is cleared so a recycled ImageView does not keep a stale image.
        if (imgUrl.isEmpty()) {
            Timber.d("imgUrl value is null, image not loaded")
            // try to show an input placeholder, or make sure to remove any previous image
            val placeholderResId =
                listOf(errorResId, placeholderResId).firstOrNull { it != 0 }
            if (placeholderResId != null) {
                imageView.setImageResource(placeholderResId)
            } else {
                imageView.setImageDrawable(null)
            }
            return
        }
        Picasso
            .get()
            .load(imgUrl)
            .apply {
                if (placeholderResId != 0) { // Set placeholder if specified
                    placeholder(placeholderResId)
                }
                if (errorResId != 0) { // Set error placeholder if specified
                    error(errorResId)
                }
                // maxDimen defaults to 2000, so fit only applies when the caller passes maxDimen
                // <= 0. For example, a 4000x3000 source becomes at most 2000x1500, and smaller
                // images are never enlarged.
                if (maxDimen > 0) {
                    // custom max and min size
                    resize(maxDimen, maxDimen).centerInside().onlyScaleDown()
                } else if (fit) {
                    // Fit image if requested
                    fit().centerInside()
                }
                // Disable cache if requested
                if (noDiskCache) {
                    // NO_CACHE skips reading the HTTP cache and NO_STORE skips writing to it, so
                    // the image is always fetched from the network.
                    networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                }

                // Load image with or without listener
                if (listener != null) {
                    // The listener is only wrapped when present; otherwise Picasso loads with no
                    // callback.
                    into(
                        imageView,
                        object : Callback {
                            override fun onSuccess() {
                                listener.onSuccess()
                            }

                            override fun onError(e: Exception) {
                                listener.onError(e)
                            }
                        },
                    )
                } else {
                    into(imageView)
                }
            }
    }

    /**
     * Listener interface to handle image loading events.
     */
    interface IImageLoaderListener {
        fun onSuccess()

        fun onError(e: Exception)
    }

    /**
     * This fetches into the cache without a target. The resize follows the same rule as loadImage,
     * with a smaller default.
     */
    fun preloadImage(imgUrl: String, maxDimen: Int = 1000) {
        Picasso
            .get()
            .load(imgUrl)
            .apply {
                if (maxDimen > 0) {
                    // custom max and min size
                    resize(maxDimen, maxDimen).centerInside().onlyScaleDown()
                }
            }
            .fetch()
    }
}
