/*
 * Shows a country's details in a two-tab pager. onCreate inflates the layout, applies the shared
 * background colour, makes the back icon call finish() and builds an adapter with a details
 * fragment and a currency-converter fragment, titled "Details" and "Currency". The TabLayout is
 * linked only after the adapter is attached, and then every tab view gets its own background that
 * changes with selection. On each resume a banner ad is loaded into adViewert with the banner ID
 * from the injected preference manager, followed by the ad dialog setup.
 */
package com.jaldetra.fasttrans.country_ert

import android.annotation.SuppressLint
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtTabsPagerAdapter
import com.jaldetra.fasttrans.country_ert.ptofragment_ert.ErtCountryDetailFragment
import com.jaldetra.fasttrans.country_ert.ptofragment_ert.ErtCurrencyConveterFragment
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ErtGetCountryDetailActivity : Hilt_ErtGetCountryDetailActivity() {

    /**
     * Assigned in setupViewPagerert during onCreate; because it is lateinit, a read before that
     * throws.
     */
    internal lateinit var adapterert: ErtTabsPagerAdapter;

    /**
     * Hilt fills this during super.onCreate, so onResume can read gBannerIDert from it.
     */
    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_country_detail_ert)

        ErtAppUtils.backGroundColorert(this)

        findViewById<ImageView>(R.id.ivBackert).setOnClickListener { finish() }
        setupViewPagerert()
    }

    private fun setupViewPagerert() {
        adapterert =
                ErtTabsPagerAdapter(supportFragmentManager, this)

        adapterert.addFragmentert(ErtCountryDetailFragment.newInstanceert(), "Details")
        // Pages keep the order they are added in: position 0 is details and position 1 is
        // currency, so setCurrentItem(0) below opens on details.
        adapterert.addFragmentert(ErtCurrencyConveterFragment.newInstance(), "Currency")
        findViewById<ViewPager>(R.id.viewPagerSavedStoriesert).adapter =
                adapterert
        // Must follow the adapter assignment, since the TabLayout creates one tab per adapter page
        // from the pager's adapter.
        findViewById<TabLayout>(R.id.imagesVideosTabLayoutert).setupWithViewPager(findViewById<ViewPager>(R.id.viewPagerSavedStoriesert))
        findViewById<ViewPager>(R.id.viewPagerSavedStoriesert).setCurrentItem(0)

        // With two fragments tabCount is 2, so i takes 0 and 1. The TabLayout's first child is the
        // strip holding the tab views, and those views exist only after setupWithViewPager.
        for (i in 0..findViewById<TabLayout>(R.id.imagesVideosTabLayoutert).tabCount - 1) {
            val tab = (findViewById<TabLayout>(R.id.imagesVideosTabLayoutert).getChildAt(0) as ViewGroup).getChildAt(i)
            tab.requestLayout()
            // A new drawable per call, since one Drawable instance can have only one view as its
            // callback.
            ViewCompat.setBackground(tab, setImageButtonStateNewert())
            ViewCompat.setPaddingRelative(tab, tab.paddingStart, tab.paddingTop, tab.paddingEnd, tab.paddingBottom)
        }

        findViewById<ViewPager>(R.id.viewPagerSavedStoriesert).addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(positionert: Int, positionOffsetert: Float, positionOffsetPixelsert: Int) {

                    }

                    override fun onPageSelected(positionert: Int) {

                    }
                })
    }



    // Tab background for selected and unselected state
    @SuppressLint("NewApi")
    private fun setImageButtonStateNewert(): StateListDrawable {
        // A selected tab matches the first entry and gets the blue background; because entries are
        // checked in order, every other tab falls through to the negated state and stays
        // transparent.
        val statesDrawableert = StateListDrawable()
        statesDrawableert.addState(
                intArrayOf(android.R.attr.state_selected),
                ContextCompat.getDrawable(
                        this,
                        R.drawable.tab_bg_normal_blueert_ert
                )
        )
        statesDrawableert.addState(
                intArrayOf(-android.R.attr.state_selected),
                ContextCompat.getDrawable(
                        this,
                        R.drawable.tab_bg_normal_transperentert_ert
                )
        )
        return statesDrawableert
    }

    override fun onResume() {
        super.onResume()

        //ADD Banner ADS
        ErtAdsGlobalClassEveryTime().showBannerAdert(this, object :
                ErtadmobCloseEvent {
            // Both callbacks are empty, so banner success and close events cause no further
            // action.
            override fun setSuccessert() {
            }

            override fun setAdmobCloseEventert() {

            }
        }, myPreferenceManagerert.gBannerIDert, findViewById<LinearLayout>(R.id.adViewert)
        )

        //ADD Dialog Ads
        ErtCommon.setUpadDialogert(this)
    }
}
