package it.bravetro.app.view.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.bravetro.app.view.main.MainActivity

/**
 * Restarts the app: it clears the task and opens [MainActivity] from its start.
 */
class KillerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainActivity.start(this)
        finish()
    }

    companion object {
        /**
         * Closes every screen of the app and starts it again.
         */
        fun stopAndClean(context: Context) {
            context.startActivity(
                Intent(context, KillerActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
