/*
 * Empty AndroidViewModel base that passes the Application through.
 */
package it.bravetro.app.view.abstracts.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class ABaseAndroidViewModel(application: Application) : AndroidViewModel(application)
