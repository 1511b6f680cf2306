package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Handles saving, per user, the time the reminder was last seen in home in the data store and
 * retrieving it to check if it's time to show the reminder in home again
 */
@Singleton
class AnteCPlusReminderRepository
    @Inject
    constructor(
        private val userRepository: UserRepository,
        private val dataStore: BravetroDataStore,
        private val configProvider: RemoteConfig,
    ) {
        companion object {
            private const val REMINDER_LAST_SEEN_IN_HOME_TIMESTAMP = "reminder_last_seen_in_home_timestamp"

            /**
             * 7 × 24 × 60 × 60 × 1000 ms.
             */
            private const val SEVEN_DAYS_MS = 604_800_000L
        }

        // A missing or zero interval from the remote config falls back to seven days
        private val reminderTimePeriod =
            configProvider.flow.map {
                it.antecplusReminderInterval?.takeIf { it != 0L } ?: SEVEN_DAYS_MS
            }

        // Re-evaluated only when the user or config flow emits, not as time passes.
        val shouldSeeReminderInHome =
            combine(userRepository.userFlow, reminderTimePeriod) { user, period ->
                if (!user.isAnteCPlus) {
                    return@combine false
                }
                // A user with no saved timestamp reads as 0, so elapsed time is huge and the
                // reminder shows on first check.
                val lastSeenSaved = dataStore.getLongSuspend(user.getKeyForUser()) ?: 0L
                val elapsedTime = System.currentTimeMillis() - lastSeenSaved
                return@combine elapsedTime > period
            }

        suspend fun setReminderSeenInHomeTimestamp(user: User?) {
            dataStore.updateLongSuspend(user.getKeyForUser(), System.currentTimeMillis())
        }

        private fun User?.getKeyForUser(): String {
            val id = when {
                this == null -> "nullUser"
                this.isGuest -> "guest"
                else -> userId ?: "nullUserId"
            }
            // All guests share one key, "reminder_last_seen_in_home_timestamp_guest", and so share
            // one timestamp.
            return "${REMINDER_LAST_SEEN_IN_HOME_TIMESTAMP}_$id"
        }
    }
