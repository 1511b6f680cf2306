/*
 * Hosts a section that shows either a list of desks or the ticket of one desk as a fragment,
 * picked from intent extras the first time the activity is created. Each later intent goes to
 * onNewIntent: a matching internal route is handed to the redirect action, and any other intent is
 * passed on to MainActivity. The top status bar inset is kept in a BehaviorSubject so that
 * fragments can observe it. A session-validity stream from the view model closes the activity, and
 * finish lets the view model stop its session work first.
 */
package it.bravetro.app.view.digitalticketingdesks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.R
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.subscribeNoCallbacks
import it.bravetro.app.view.digitalticketingdesks.action.DigitalTicketingDesksRedirectUIToTicketAction
import it.bravetro.app.view.digitalticketingdesks.interfaces.IDigitalTicketingDesksSectionNavigationManager
import it.bravetro.app.view.extensions.replaceFragment
import it.bravetro.app.view.main.MainActivity
import javax.inject.Inject

@AndroidEntryPoint
class DigitalTicketingDesksSectionActivity : Hilt_DigitalTicketingDesksSectionActivity(),
    IDigitalTicketingDesksSectionNavigationManager,
    OnApplyWindowInsetsListener {

    @Inject
    lateinit var digitalTicketingDesksRedirectUIToTicketAction : DigitalTicketingDesksRedirectUIToTicketAction

    companion object {
        const val DESKS_SECTION_TYPE = "desks_section"
        const val TICKET_SECTION_TYPE = "ticket_section"
        private const val BUNDLE_TYPE = "bundle_type"
        private const val DESK_ID_BUNDLE_ARGUMENT_ID = "desk_id"
        private const val DESK_TYPE_BUNDLE_ARGUMENT_ID = "desk_type_id"

        /**
         * Puts all three extras, null ones included; with TICKET_SECTION_TYPE both deskId and
         * deskType must be non-null, or onCreate shows no fragment.
         */
        fun start(
            context: Context,
            type: String = DESKS_SECTION_TYPE,
            deskId: String? = null,
            deskType: String? = null
        ) {
            val intent = Intent(context, DigitalTicketingDesksSectionActivity::class.java)
            intent.putExtra(BUNDLE_TYPE, type)
            intent.putExtra(DESK_ID_BUNDLE_ARGUMENT_ID, deskId)
            intent.putExtra(DESK_TYPE_BUNDLE_ARGUMENT_ID, deskType)
            context.startActivity(intent)
        }

        /**
         * With FLAG_ACTIVITY_REORDER_TO_FRONT a running instance is brought forward and gets the
         * intent in onNewIntent, where the uri set as data is parsed.
         */
        fun createIntent(context: Context, uri: Uri? = null): Intent {
            return Intent(context, DigitalTicketingDesksSectionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                data = uri
            }
        }
    }

    private lateinit var disposables : CompositeDisposable
    /**
     * Seeded with 0 so a subscriber gets a height at once, before any insets arrive, and a late
     * subscriber gets the latest height.
     */
    private val statusBarHeightSubject = BehaviorSubject.createDefault(0)

    private val digitalTicketingDesksSectionViewModel by viewModels<DigitalTicketingDesksSectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_top_bar)
        ViewCompat.setOnApplyWindowInsetsListener(getView(), this)
        // Must be created before the subscription below adds to it, and before onNewIntent can add
        // to it.
        disposables = CompositeDisposable()

        // On recreation the fragment manager restores the current fragment, so a fragment is
        // replaced only on first creation.
        if (savedInstanceState == null) {
            // A missing or unknown type matches no branch, so no fragment is shown.
            when (intent.getStringExtra(BUNDLE_TYPE)) {
                DESKS_SECTION_TYPE -> {
                    switchToDesksScreen()
                }
                TICKET_SECTION_TYPE -> {
                    // If either extra is missing, nothing is replaced.
                    intent.getStringExtra(DESK_ID_BUNDLE_ARGUMENT_ID)?.let { deskId ->
                        intent.getStringExtra(DESK_TYPE_BUNDLE_ARGUMENT_ID)?.let { deskType ->
                            switchToTicketScreen(deskId, deskType)
                        }
                    }
                }
            }
        }
        // Close the section as soon as the session is no longer valid
        digitalTicketingDesksSectionViewModel.isDigitalTicketingDesksSessionValidObservable()
            .filter { isSessionValid -> isSessionValid.not() }
            .filterOnlySuccess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Goes through the overridden finish, so finalizeExit runs on this path too.
                finish()
            }.apply {
                disposables.add(this)
            }
    }

    fun getStatusBarHeightObservable(): Observable<Int> =
        statusBarHeightSubject.hide()

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        ViewCompat.setOnApplyWindowInsetsListener(getView(), this)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { dataToBeParsed ->
            val urlData = dataToBeParsed.toString()
            if (urlData.startsWith("internal://route/digital_desk_ticketing")) {
                val deskIdFromDeeplink = dataToBeParsed.getQueryParameter("deskId")
                val deskTypeFromDeeplink = dataToBeParsed.getQueryParameter("anacanId")
                // Arguments go in type-then-id order, the reverse of switchToTicketScreen.
                digitalTicketingDesksRedirectUIToTicketAction.performCompletable(
                    this,
                    deskTypeFromDeeplink,
                    deskIdFromDeeplink
                ).subscribeNoCallbacks().apply {
                    disposables.add(this)
                }
                // Returning here keeps a matched route from also reaching MainActivity.
                return
            }
        }
        // Reached for null data, for a non-matching uri and for any other intent; the data, null
        // included, is passed on unchanged.
        startActivity(MainActivity.createIntent(this, intent.data))
    }

    override fun onDestroy() {
        // Ends the session subscription and any redirect still in progress.
        disposables.dispose()
        super.onDestroy()
    }

    override fun finish() {
        // Runs before super.finish, so the finishing flag is set and the helper stopped on every
        // path that calls finish.
        digitalTicketingDesksSectionViewModel.finalizeExit()
        super.finish()
    }

    override fun switchToTicketScreen(deskId: String, deskType: String) {
        replaceFragment(
            DigitalTicketingDesksTicketDeskFragment.newInstance(deskId, deskType),
            "DigitalTicketingDesksTicketDeskFragment"
        )
    }

    override fun switchToDesksScreen() {
        replaceFragment(
            DigitalTicketingDesksServedDesksFragment.newInstance(),
            "DigitalTicketingDeskServedDesksFragment"
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top status bar inset is published; the insets are returned unchanged.
        statusBarHeightSubject.onNext(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        return insets
    }
}
