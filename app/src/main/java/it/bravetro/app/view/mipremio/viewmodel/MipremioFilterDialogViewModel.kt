/*
 * Exposes the state and actions of a rewards filter dialog by passing each one on to the injected
 * MipremioRewardsHelper. Properties hand out the helper's flows as they are, read once at
 * construction. Actions wrap the helper's suspend calls in launchCoroutine and return the Job.
 * Categories, points and topics each have a plain, a selected and a confirmed list flow.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.mipremio.helper.MipremioRewardsHelper
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class MipremioFilterDialogViewModel @Inject constructor(
    private val mipremioRewardsHelper: MipremioRewardsHelper
) : ABaseViewModel() {

    val filterShowResultButtonFlow : Flow<Pair<Boolean, String>> =
            mipremioRewardsHelper.filterShowResultButtonFlow

    /**
     * Returns the Job so the caller can wait for or cancel the refresh.
     */
    fun updateRecycler(): Job {
        return launchCoroutine {
            mipremioRewardsHelper.updateRecyclerSuspend()
        }
    }

    /**
     * Unlike the other actions, this is a direct synchronous call with no coroutine.
     */
    fun getTrackingContextDataValues(): Map<String, String>{
        return mipremioRewardsHelper.getTrackingContextDataValues()
    }

    /**
     * The reset runs asynchronously, so a caller that reads the flows right after it should join
     * this Job first.
     */
    fun filterResetJob(): Job {
        return launchCoroutine {
            mipremioRewardsHelper.filterResetSuspend()
        }
    }

    /**
     * Each list flow below is the helper's own StateFlow instance, so no copy of the state is kept
     * here.
     */
    val filterCategoriesFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterCategoriesFlow

    val filterPointsFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterPointsFlow

    val filterTopicsFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterTopicsFlow

    val filterSelectedCategoriesFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterSelectedCategoriesFlow

    val filterSelectedPointsFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterSelectedPointsFlow

    val filterSelectedTopicsFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterSelectedTopicsFlow

    val filterConfirmedCategoriesFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterConfirmedCategoriesFlow

    val filterConfirmedPointsFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterConfirmedPointsFlow

    val filterConfirmedTopicsFlow : StateFlow<List<MiPremioFilterItemModelView>> =
        mipremioRewardsHelper.filterConfirmedTopicsFlow

    /**
     * Emits Unit only, as a signal with no payload.
     */
    val filterSelectedFlow : Flow<Unit> =
        mipremioRewardsHelper.filterSelectedFlow

    /**
     * Returns a function instead of launching work. Each time it is called with a list, it starts
     * a separate coroutine and returns that coroutine's Job.
     */
    fun filterCategoriesUpdateJob(): (List<MiPremioFilterItemModelView>) -> Job = {
        launchCoroutine {
            mipremioRewardsHelper.filterCategoriesUpdateSuspend(it)
        }
    }

    fun filterPointsUpdateJob(): (List<MiPremioFilterItemModelView>) -> Job = {
        launchCoroutine {
            mipremioRewardsHelper.filterPointsUpdateSuspend(it)
        }
    }

    fun filterTopicsUpdateJob(): (List<MiPremioFilterItemModelView>) -> Job = {
        launchCoroutine {
            mipremioRewardsHelper.filterTopicsUpdateSuspend(it)
        }
    }

}
