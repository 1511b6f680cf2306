package com.dravitro.bravetro_plugin.gui.adapter.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroCardFragment
import com.dravitro.wallet.domain.CreditCard

/**
 * One pager page per card, each shown by a BravetroCardFragment built from that card.
 */
class BravetroCardPagerAdapter(
    fragmentManager: FragmentManager,
    private val cards: List<CreditCard>
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * FragmentPagerAdapter calls this only when the fragment for a position does not exist yet.
     */
    override fun getItem(position: Int): Fragment =
        BravetroCardFragment.newInstance(cards[position])

    override fun getCount(): Int = cards.size
}
