/*
 * Holds the core, plugin and database version identifiers and shows them together in a dialog.
 */
package com.dravitro.bravetro_plugin.utils.versions

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.dravitro.bravetro_plugin.R
import com.dravitro.wallet.db.DbOpenHelper

object VersionUtils {
    const val coreVersion = "{slim-1.10.12}"
    val pluginVersionCode: Int = 35
    val pluginVersionName: String = "{1.41.1}"
    /**
     * Read from DbOpenHelper once, when the object is first accessed.
     */
    val dbVersion: Int = DbOpenHelper.getDatabaseVersion()

    fun showVersionDialog(context: Context) {
        // Builds three lines: the core version, then the plugin name with its code in parentheses,
        // then the database version; each string resource receives its value as a format argument.
        val msg = context.run {
            getString(R.string.core_version, coreVersion).plus(
                "\n".plus(getString(R.string.plugin_version, pluginVersionName)).plus(
                    " (${getString(R.string.plugin_version_code, pluginVersionCode)})"
                )
            ).plus(
                "\n".plus(getString(R.string.database_version, dbVersion))
            )
        }
        // The dialog has no other action; the confirm button only dismisses it.
        AlertDialog.Builder(context)
            .setMessage(msg)
            .setTitle(R.string.dlg_version_title)
            .setPositiveButton(R.string.btn_confirm) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
