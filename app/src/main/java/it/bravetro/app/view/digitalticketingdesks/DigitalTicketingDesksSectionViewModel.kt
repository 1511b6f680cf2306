/*
 * Links the section's lifetime to the session helper: it is started when the view model is built
 * and stopped by finalizeExit, which also raises the finishing flag. Session validity comes
 * straight from the repository.
 */
package it.bravetro.app.view.digitalticketingdesks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.digitalticketingdesks.helper.DigitalTicketingDesksSessionHelper
import javax.inject.Inject

class DigitalTicketingDesksSectionViewModel @Inject constructor(
    private val sessionHelper: DigitalTicketingDesksSessionHelper,
    private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository
) : ABaseViewModel() {

    /**
     * Starts false; nothing here sets it back to false after finalizeExit.
     */
    private val isFinishingSubject = BehaviorSubject.createDefault(false)

    init {
        // A view model outlives configuration changes, so start is not repeated on rotation.
        sessionHelper.start()
    }

    fun isFinishingObservable(): Observable<Boolean> =
        isFinishingSubject.hide()

    fun finalizeExit() {
        isFinishingSubject.onNext(true)
        sessionHelper.stop()
    }

    fun isDigitalTicketingDesksSessionValidObservable(): Observable<Boolean> =
        digitalTicketingDesksRepository.isDigitalTicketingDesksSessionValidObservable()
}
