// Binding classes that data binding generates for the ten data-bound layouts named by
// DataBinderMapperImpl (written out here, as no data-binding compiler runs in this build), and the
// view binding of activity_splash_ert.
package com.jaldetra.fasttrans.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jaldetra.fasttrans.R

/**
 * This base binding holds two handles fixed at construction: the card view and the binding of the
 * included native-ad layout. The 0 tells ViewDataBinding there are no observed fields to track.
 */
abstract class ContentMainErtBinding(
    bindingComponent: DataBindingComponent?, root: View,
    @JvmField val cardViewStartert: CardView, @JvmField val nadViewert: NativeAdCommonErtBinding
) : ViewDataBinding(bindingComponent, root, 0)

/**
 * Both views are looked up by id in the root once. nadViewert is bound with native_ad_common_ert's
 * layout id, so its containerert field comes from that included view.
 */
class ContentMainErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ContentMainErtBinding(
    bindingComponent, root, root.findViewById(R.id.cardViewStartert),
    DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.nadViewert), R.layout.native_ad_common_ert)
)

/**
 * The lookups are the same as in ContentMainErtBindingImpl; a separate class per layout variant
 * (sw480dp) lets callers see only ContentMainErtBinding.
 */
class ContentMainErtBindingSw480dpImpl(bindingComponent: DataBindingComponent?, root: View) : ContentMainErtBinding(
    bindingComponent, root, root.findViewById(R.id.cardViewStartert),
    DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.nadViewert), R.layout.native_ad_common_ert)
)

/**
 * Its only field is the FrameLayout with id containerert inside the native-ad layout.
 */
abstract class NativeAdCommonErtBinding(
    bindingComponent: DataBindingComponent?, root: View, @JvmField val containerert: FrameLayout
) : ViewDataBinding(bindingComponent, root, 0)

class NativeAdCommonErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    NativeAdCommonErtBinding(bindingComponent, root, root.findViewById(R.id.containerert))

/**
 * This base and the seven after it bind layouts with no named views: the binding gives access to
 * its root only, with 0 observed fields.
 */
abstract class ActivityMaintenanceErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

/**
 * Each of these Impl classes just forwards its arguments to its base class; it looks up no views.
 */
class ActivityMaintenanceErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ActivityMaintenanceErtBinding(bindingComponent, root)

abstract class BannerAdCommonErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class BannerAdCommonErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : BannerAdCommonErtBinding(bindingComponent, root)

abstract class LayoutDialogErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class LayoutDialogErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : LayoutDialogErtBinding(bindingComponent, root)

abstract class LayoutLoadingDialogErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class LayoutLoadingDialogErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : LayoutLoadingDialogErtBinding(bindingComponent, root)

abstract class NativeGDialogErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class NativeGDialogErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NativeGDialogErtBinding(bindingComponent, root)

abstract class NativeSingleGadUnifiedErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class NativeSingleGadUnifiedErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NativeSingleGadUnifiedErtBinding(bindingComponent, root)

abstract class NativeSingleGadVdErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class NativeSingleGadVdErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NativeSingleGadVdErtBinding(bindingComponent, root)

abstract class NativeSingleStartErtBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0)

class NativeSingleStartErtBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NativeSingleStartErtBinding(bindingComponent, root)

/**
 * This plain view binding is not a ViewDataBinding; it only keeps the inflated root.
 */
class ActivitySplashErtBinding private constructor(private val rootView: View) {
    // Every call returns the same inflated view.
    fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashErtBinding =
            ActivitySplashErtBinding(inflater.inflate(R.layout.activity_splash_ert, null, false))
    }
}
