/*
 * Room row of cook_books keyed by remote id; isDigital splits the rows into two sets that the DAO
 * lists and clears separately.
 */
package it.bravetro.app.model.local.data.cookbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cook_books")
data class CookBookEntity(

    @PrimaryKey
    @ColumnInfo(name = "remote_id")
    var remoteId: String,

    @ColumnInfo(name = "name")
    var name: String?,


    @ColumnInfo(name = "last_modification_date")
    var lastModificationDate: Long,

    @ColumnInfo(name = "isDigital")
    var isDigital: Boolean = false
)
