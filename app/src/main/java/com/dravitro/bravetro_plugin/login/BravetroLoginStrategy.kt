/*
 * Supplies login data: buildUser fills a UserJson with the username as id, the external hash id,
 * the phone number and, only when it is non-empty, the password. Constructing an instance also
 * stores the notification token on the shared device core.
 */
package com.dravitro.bravetro_plugin.login

import android.text.TextUtils

import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.interfaces.LoginStrategy
import com.dravitro.wallet.api.messages.models.UserJson
import com.dravitro.wallet.domain.PhoneNumber

class BravetroLoginStrategy(
    private val username: String,
    private val pwd: String?,
    private val externalHashId: String,
    private val cellphone: PhoneNumber,
    private val notificationToken: String
) : LoginStrategy {

    init {
        Sparkling18.coreManager.deviceCore.notificationToken = notificationToken
    }

    override fun buildUser(): UserJson {
        return UserJson().apply {
            id = username
            if (this@BravetroLoginStrategy.pwd != null && !TextUtils.isEmpty(this@BravetroLoginStrategy.pwd)) pwd = this@BravetroLoginStrategy.pwd
            externalId = externalHashId
            cellphone = this@BravetroLoginStrategy.cellphone
        }
    }

    /**
     * The username also serves as the hash.
     */
    override fun getHash(): String {
        return username
    }

    override fun getPassword(): String? {
        return pwd
    }
}
