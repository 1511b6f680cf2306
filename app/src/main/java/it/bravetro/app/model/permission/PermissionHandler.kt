package it.bravetro.app.model.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Verifies, after a permission request, whether the request has been granted or not.
 *
 * Make sure to use lifecycle observers only on activities in the onCreate.
 *
 * How to use this class:
 * Before calling the fragments in the onViewCreated
 * call the addPermissionHandlerObserver extension method with the correct parameters.
 * In this way, the observer will work with the lifecycle of the fragment that called the method.
 *
 * In addition to this, in case the listener is applied directly from an activity, the addPermissionHandlerObserver method
 * has been added in FragmentActivity. However, it is always recommended to use them in the extension of the fragments.
 */
class PermissionHandler private constructor() : DefaultLifecycleObserver {

    /**
     * callback called when permissions are granted
     */
    private var onGranted: (() -> Unit)? = null


    /**
     * callback called when permissions are denied
     */
    private var onDenied: (() -> Unit)? = null


    /**
     * callback called when permissions are denied the permanently
     */
    private var onPermanentlyDenied: (() -> Unit)? = null


    /**
     * Lifecycle object of the observed activity.
     */
    private lateinit var lifecycle: Lifecycle


    /**
     * Activity object useful for permission type access.
     */
    private var activity: FragmentActivity? = null


    /**
     * Type of OnResume operation
     */
    private var onResumeRequestType: OnResumeRequestType = OnResumeRequestType.EVERY_RESUME


    /**
     * Permissions to be requested on onResume
     */
    private lateinit var permissions: List<PermissionHandlerBundle>


    /**
     * Flag in case the first onResume event has already occurred.
     */
    private var hasFirstTimeRequested = false


    /**
     * Launcher useful to manage permissions
     */
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null


    /**
     * Counter for views denied count
     */
    private var permissionDeniedCounter = 0


    /**
     * The launcher is registered once per handler. Its callback ignores the result map and
     * re-reads the real states with requestPermissions = false, so a refusal reports onDenied
     * instead of relaunching the dialog.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (requestPermissionLauncher == null) {
            try {
                requestPermissionLauncher =
                    (activity as? ComponentActivity)?.activityResultRegistry?.register(
                        REGISTRY_CALLBACK_KEY,
                        owner,
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) {
                        check(
                            requestPermissions = false
                        )
                    }
            } catch (t: Throwable) {
                // Registering against an owner that is already started throws. The launcher then
                // stays null, later requests launch nothing, and denial is reported once here.
                LogInstrumentation.e(
                    "PermissionHandler",
                    "Error: ${t.message} Move the addPermissionHandlerObserver() method before the onResume."
                )

                onDenied?.invoke()
            }
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // SKIP_FIRST only sets the flag on the first resume and checks after that. ON_FIRST_RESUME
        // checks once. NEVER leaves checks to explicit calls.
        when (onResumeRequestType) {
            OnResumeRequestType.SKIP_FIRST -> {
                if (hasFirstTimeRequested) {
                    check()
                }

                hasFirstTimeRequested = true
            }

            OnResumeRequestType.ON_FIRST_RESUME -> {
                if (!hasFirstTimeRequested) {
                    check()
                }

                hasFirstTimeRequested = true
            }
            OnResumeRequestType.EVERY_RESUME -> check()

            else -> { }
        }


    }


    /**
     * Check if the permissions have been granted.
     */
    fun check(
        requestPermissions: Boolean = true,
        doOnGranted: (() -> Unit)? = null,
        doOnDenied: (() -> Unit)? = null,
        doOnPermanentlyDenied: (() -> Unit)? = null
    ) {
        // A request is dropped once the lifecycle is below CREATED. The result callback passes
        // false, so it is still evaluated.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && requestPermissions) {
            return
        }

        // Building the list can advance permissionDeniedCounter, so every check call counts, not
        // only resumes.
        val permissionList = getPermissionList()

        if (permissionList.arePermissionsGranted()) {
            // invoke returns Unit, never null, so the stored callback runs only when no per-call
            // callback was passed.
            doOnGranted?.invoke() ?: onGranted?.invoke()
        } else {
            // A single permanently denied entry, even an optional one, ends the check without
            // launching a request.
            if (permissionList.any { it.state == PermissionHandlerState.PERMANENTLY_DENIED }) {
                doOnPermanentlyDenied?.invoke() ?: onPermanentlyDenied?.invoke()
                return
            }

            if (requestPermissions) {
                requestPermissionLauncher?.launch(permissionList.map { it.permission.name }
                    .toTypedArray())
            } else {
                doOnDenied?.invoke() ?: onDenied?.invoke()
            }
        }
    }


    /**
     * Returns the list of permissions, the state of the permission and if it is mandatory or not.
     */
    private fun getPermissionList(): List<PermissionState> {
        val list = permissions.map {
            val state = when {
                // Granted is tested first. Once the counter reaches DENIED_MAX_COUNTER, every
                // permission that is not granted reads as PERMANENTLY_DENIED.
                activity != null && ContextCompat.checkSelfPermission(
                    activity!!.baseContext,
                    it.name
                ) == PackageManager.PERMISSION_GRANTED -> PermissionHandlerState.GRANTED
                (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    it.name
                )) || permissionDeniedCounter >= DENIED_MAX_COUNTER -> PermissionHandlerState.PERMANENTLY_DENIED
                else -> PermissionHandlerState.DENIED
            }

            PermissionState(it, state)
        }

        // A denial is counted when a mandatory permission is DENIED, or when none is mandatory and
        // all are DENIED. An empty list matches the second case.
        val condition1 = list.none {
            !it.permission.isOptional && it.state == PermissionHandlerState.DENIED
        }
        val condition2 = list.any { !it.permission.isOptional }
        val condition3 = list.all { it.state == PermissionHandlerState.DENIED }
        if (
            ((!condition1) && condition2) || ((!condition2) && condition3)
        ) {
            // The counter grows only in EVERY_RESUME mode and is never reset. For example, five
            // checks with a mandatory permission still DENIED make every pending permission
            // permanently denied.
            if (onResumeRequestType == OnResumeRequestType.EVERY_RESUME) {
                permissionDeniedCounter += 1
            }
        }

        return list
    }


    companion object {
        /**
         * Key callback
         */
        private const val REGISTRY_CALLBACK_KEY = "registry_callback_key"


        /**
         * Denied counter max value
         */
        private const val DENIED_MAX_COUNTER = 5


        /**
         * List of possible states for permission
         */
        enum class PermissionHandlerState { GRANTED, DENIED, PERMANENTLY_DENIED }


        /**
         * FUNCTION CREATING THE OBSERVER
         */
        fun addObserver(
            activity: FragmentActivity,
            lifecycle: Lifecycle,
            onResumeRequestType: OnResumeRequestType,
            permissions: List<PermissionHandlerBundle>,
            onGranted: (() -> Unit)? = null,
            onDenied: (() -> Unit)? = null,
            onPermanentlyDenied: (() -> Unit)? = null
        ): PermissionHandler {
            // Fields are set before observing because addObserver replays lifecycle events up to
            // the current state at once, which can call onCreate and onResume right here.
            return PermissionHandler().apply {
                this.activity = activity
                this.lifecycle = lifecycle
                this.onResumeRequestType = onResumeRequestType
                this.permissions = permissions
                this.onGranted = onGranted
                this.onDenied = onDenied
                this.onPermanentlyDenied = onPermanentlyDenied

                lifecycle.addObserver(this)
            }
        }
    }
}
