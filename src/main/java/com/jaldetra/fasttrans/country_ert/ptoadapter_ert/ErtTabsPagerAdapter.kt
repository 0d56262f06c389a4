/*
 * Pages come only from addFragmentert, which appends a fragment and its title together, so both
 * lists share indexes; getItem, getCount and getPageTitle read them by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other pages stay
 * started.
 */
package com.jaldetra.fasttrans.country_ert.ptoadapter_ert

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the country screens, in the order they were added; each page's title names its tab.
 */
class ErtTabsPagerAdapter(fmert: FragmentManager, val contextert: Context) :
    FragmentPagerAdapter(fmert, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentListert = ArrayList<Fragment>()
    private val titleListert = ArrayList<String>()

    fun addFragmentert(fragmentert: Fragment, titleert: String) {
        fragmentListert.add(fragmentert)
        titleListert.add(titleert)
    }

    override fun getItem(positionert: Int): Fragment = fragmentListert[positionert]

    override fun getCount(): Int = fragmentListert.size

    override fun getPageTitle(positionert: Int): CharSequence = titleListert[positionert]
}
