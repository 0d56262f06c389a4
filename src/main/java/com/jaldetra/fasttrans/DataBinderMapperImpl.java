/*
 * Turns a data-binding layout resource id plus an inflated root view into the matching binding
 * object. A static table maps each of the ten R.layout ids to a private number from 1 to 10.
 * getDataBinder looks up that number, reads the root view's tag and picks the binding class whose
 * expected tag string equals it, throwing when the tag is absent or unexpected. getLayoutId goes
 * the other way, from a tag string back to an R.layout id. convertBrIdToString maps binding
 * variable ids to names, and collectDependencies adds the base adapters mapper so its layouts are
 * found too.
 */
package com.jaldetra.fasttrans;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldetra.fasttrans.databinding.ActivityMaintenanceErtBindingImpl;
import com.jaldetra.fasttrans.databinding.BannerAdCommonErtBindingImpl;
import com.jaldetra.fasttrans.databinding.ContentMainErtBindingImpl;
import com.jaldetra.fasttrans.databinding.ContentMainErtBindingSw480dpImpl;
import com.jaldetra.fasttrans.databinding.LayoutDialogErtBindingImpl;
import com.jaldetra.fasttrans.databinding.LayoutLoadingDialogErtBindingImpl;
import com.jaldetra.fasttrans.databinding.NativeAdCommonErtBindingImpl;
import com.jaldetra.fasttrans.databinding.NativeGDialogErtBindingImpl;
import com.jaldetra.fasttrans.databinding.NativeSingleGadUnifiedErtBindingImpl;
import com.jaldetra.fasttrans.databinding.NativeSingleGadVdErtBindingImpl;
import com.jaldetra.fasttrans.databinding.NativeSingleStartErtBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAINTENANCEERT = 1;

  private static final int LAYOUT_BANNERADCOMMONERT = 2;

  private static final int LAYOUT_CONTENTMAINERT = 3;

  private static final int LAYOUT_LAYOUTDIALOGERT = 4;

  private static final int LAYOUT_LAYOUTLOADINGDIALOGERT = 5;

  private static final int LAYOUT_NATIVEADCOMMONERT = 6;

  private static final int LAYOUT_NATIVEGDIALOGERT = 7;

  private static final int LAYOUT_NATIVESINGLEGADUNIFIEDERT = 8;

  private static final int LAYOUT_NATIVESINGLEGADVDERT = 9;

  private static final int LAYOUT_NATIVESINGLESTARTERT = 10;

  /**
   * Maps R.layout ids to the private numbers above; it is filled once, by the static block below,
   * with ten entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_ert, LAYOUT_ACTIVITYMAINTENANCEERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad_common_ert, LAYOUT_BANNERADCOMMONERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_ert, LAYOUT_CONTENTMAINERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_ert, LAYOUT_LAYOUTDIALOGERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog_ert, LAYOUT_LAYOUTLOADINGDIALOGERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_common_ert, LAYOUT_NATIVEADCOMMONERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_g_dialog_ert, LAYOUT_NATIVEGDIALOGERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_unified_ert, LAYOUT_NATIVESINGLEGADUNIFIEDERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_vd_ert, LAYOUT_NATIVESINGLEGADVDERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_start_ert, LAYOUT_NATIVESINGLESTARTERT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table yields 0, skips the switch and ends in the null return
    // at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag encodes the resource folder and the layout name, and it is the only thing that
      // tells variants of one layout apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINTENANCEERT: {
          if ("layout/activity_maintenance_ert_0".equals(tag)) {
            return new ActivityMaintenanceErtBindingImpl(component, view);
          }
          // A registered layout whose view carries any other tag is an error, not a null result.
          throw new IllegalArgumentException("The tag for activity_maintenance_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERADCOMMONERT: {
          if ("layout/banner_ad_common_ert_0".equals(tag)) {
            return new BannerAdCommonErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_common_ert is invalid. Received: " + tag);
        }
        // content_main_ert has two variants: a view tagged "layout-sw480dp/content_main_ert_0"
        // gets ContentMainErtBindingSw480dpImpl, one tagged "layout/content_main_ert_0" gets
        // ContentMainErtBindingImpl, and any other tag throws.
        case  LAYOUT_CONTENTMAINERT: {
          if ("layout-sw480dp/content_main_ert_0".equals(tag)) {
            return new ContentMainErtBindingSw480dpImpl(component, view);
          }
          if ("layout/content_main_ert_0".equals(tag)) {
            return new ContentMainErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGERT: {
          if ("layout/layout_dialog_ert_0".equals(tag)) {
            return new LayoutDialogErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOGERT: {
          if ("layout/layout_loading_dialog_ert_0".equals(tag)) {
            return new LayoutLoadingDialogErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADCOMMONERT: {
          if ("layout/native_ad_common_ert_0".equals(tag)) {
            return new NativeAdCommonErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_common_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEGDIALOGERT: {
          if ("layout/native_g_dialog_ert_0".equals(tag)) {
            return new NativeGDialogErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_g_dialog_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADUNIFIEDERT: {
          if ("layout/native_single_gad_unified_ert_0".equals(tag)) {
            return new NativeSingleGadUnifiedErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_unified_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADVDERT: {
          if ("layout/native_single_gad_vd_ert_0".equals(tag)) {
            return new NativeSingleGadVdErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_vd_ert is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLESTARTERT: {
          if ("layout/native_single_start_ert_0".equals(tag)) {
            return new NativeSingleStartErtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_start_ert is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; with no cases in the switch, a registered layout with a
      // tagged first view still returns null, while an untagged one throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Two tags resolve to the same R.layout.content_main_ert id, so this lookup is not one-to-one;
    // null and unknown tags both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for every id except 0, which maps to "_all" as in BR._all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the one for the androidx base adapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class; its table is built on the first call to convertBrIdToString, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table with eleven tags for ten layouts, because content_main_ert has two tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_maintenance_ert_0", R.layout.activity_maintenance_ert);
      sKeys.put("layout/banner_ad_common_ert_0", R.layout.banner_ad_common_ert);
      sKeys.put("layout-sw480dp/content_main_ert_0", R.layout.content_main_ert);
      sKeys.put("layout/content_main_ert_0", R.layout.content_main_ert);
      sKeys.put("layout/layout_dialog_ert_0", R.layout.layout_dialog_ert);
      sKeys.put("layout/layout_loading_dialog_ert_0", R.layout.layout_loading_dialog_ert);
      sKeys.put("layout/native_ad_common_ert_0", R.layout.native_ad_common_ert);
      sKeys.put("layout/native_g_dialog_ert_0", R.layout.native_g_dialog_ert);
      sKeys.put("layout/native_single_gad_unified_ert_0", R.layout.native_single_gad_unified_ert);
      sKeys.put("layout/native_single_gad_vd_ert_0", R.layout.native_single_gad_vd_ert);
      sKeys.put("layout/native_single_start_ert_0", R.layout.native_single_start_ert);
    }
  }
}
