/*
 * Lets AndroidX data binding turn an inflated view of one of 26 app layouts into its binding
 * object. A layout resource id is first narrowed to a small constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is then checked against the single tag accepted
 * for that layout, and the matching binding class is constructed. getLayoutId runs the other way,
 * from tag to resource id, and convertBrIdToString names variable ids. collectDependencies adds
 * library mappers for layouts outside these tables.
 */
package io.github.beltetec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AddSplitBinding;
import app.databinding.ControlsBinding;
import app.databinding.LibraryItemBinding;
import app.databinding.LicenseBinding;
import app.databinding.LicenseItemBindingImpl;
import app.databinding.LicenseScreenBinding;
import app.databinding.LocalSplitsBinding;
import app.databinding.ManualSplitFragmentBindingImpl;
import app.databinding.OneSplitBindingImpl;
import app.databinding.PlayerSplitEditorBinding;
import app.databinding.ProcessingActionBinding;
import app.databinding.ProcessingProgressBinding;
import app.databinding.ProjectSplitsBindingImpl;
import app.databinding.SettingsAppBarBindingImpl;
import app.databinding.SplitControlsBinding;
import app.databinding.SplitItemBinding;
import app.databinding.SplitItemBinding2;
import app.databinding.SplitRangeBinding;
import app.databinding.SplitsBinding2;
import app.databinding.SplitsBinding3;
import app.databinding.SplitsBindingImpl;
import app.databinding.SplitsListBinding;
import app.databinding.SplitsPanelBinding;
import app.databinding.TrackRowBinding;
import app.databinding.VideoItemBinding;
import app.databinding.ViewThirtySecSplitBindingImpl;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state: every table is static and filled once, so any instance gives the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense ids 1 to 26, one per layout in alphabetical order of layout name; 0 stays free because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as an unknown
   * layout.
   */
  private static final int LAYOUT_CUSTOMSPLITFRAGMENT = 1;

  private static final int LAYOUT_ITEMVIEWLICENSE = 2;

  private static final int LAYOUT_ITEMVIEWMANUALSPLIT = 3;

  private static final int LAYOUT_ITEMVIEWPROJECT = 4;

  private static final int LAYOUT_ITEMVIEWPROJECTSPLIT = 5;

  private static final int LAYOUT_ITEMVIEWSPLIT = 6;

  private static final int LAYOUT_LANDINGFRAGMENT = 7;

  private static final int LAYOUT_LIBRARYFRAGMENT = 8;

  private static final int LAYOUT_LICENSEACTIVITY = 9;

  private static final int LAYOUT_LICENSELISTACTIVITY = 10;

  private static final int LAYOUT_LOCALSPLITSFRAGMENT = 11;

  private static final int LAYOUT_MAINACTIVITY = 12;

  private static final int LAYOUT_MANUALSPLITFRAGMENT = 13;

  private static final int LAYOUT_ONESPLITFRAGMENT = 14;

  private static final int LAYOUT_PROJECTSPLITSFRAGMENT = 15;

  private static final int LAYOUT_SETTINGSACTIVITY = 16;

  private static final int LAYOUT_SPLITSFRAGMENT = 17;

  private static final int LAYOUT_THIRTYSECSPLITFRAGMENT = 18;

  private static final int LAYOUT_VIEWCUSTOMSPLITMAIN = 19;

  private static final int LAYOUT_VIEWIDLE = 20;

  private static final int LAYOUT_VIEWMANUALSPLITMAIN = 21;

  private static final int LAYOUT_VIEWONESPLITMAIN = 22;

  private static final int LAYOUT_VIEWPROCESSINGVIDEO = 23;

  private static final int LAYOUT_VIEWSPLITINPROGRESS = 24;

  private static final int LAYOUT_VIEWSPLITSDONE = 25;

  /**
   * The highest dense id; INTERNAL_LAYOUT_ID_LOOKUP is sized for exactly these 26 entries.
   */
  private static final int LAYOUT_VIEWTHIRTYSECSPLIT = 26;

  /**
   * Maps R.layout ids, which are large and arbitrary, onto the dense ids above so the switch in
   * getDataBinder can branch on small constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout needs an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup; a
    // layout missing from this table makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.custom_split_fragment, LAYOUT_CUSTOMSPLITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.item_view_license, LAYOUT_ITEMVIEWLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.item_view_manual_split, LAYOUT_ITEMVIEWMANUALSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.item_view_project, LAYOUT_ITEMVIEWPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.item_view_project_split, LAYOUT_ITEMVIEWPROJECTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.item_view_split, LAYOUT_ITEMVIEWSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.landing_fragment, LAYOUT_LANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.library_fragment, LAYOUT_LIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.license_activity, LAYOUT_LICENSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.license_list_activity, LAYOUT_LICENSELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.local_splits_fragment, LAYOUT_LOCALSPLITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.manual_split_fragment, LAYOUT_MANUALSPLITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.one_split_fragment, LAYOUT_ONESPLITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.project_splits_fragment, LAYOUT_PROJECTSPLITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.splits_fragment, LAYOUT_SPLITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.thirty_sec_split_fragment, LAYOUT_THIRTYSECSPLITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_custom_split_main, LAYOUT_VIEWCUSTOMSPLITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_idle, LAYOUT_VIEWIDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_manual_split_main, LAYOUT_VIEWMANUALSPLITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_one_split_main, LAYOUT_VIEWONESPLITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_processing_video, LAYOUT_VIEWPROCESSINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_split_in_progress, LAYOUT_VIEWSPLITINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_splits_done, LAYOUT_VIEWSPLITSDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.github.beltetec.R.layout.view_thirty_sec_split, LAYOUT_VIEWTHIRTYSECSPLIT);
  }

  /**
   * Builds the binding for a single root view: resource id to dense id, then the tag check, then
   * the layout's binding class. Example: a view inflated from R.layout.view_idle gives dense id
   * 20, its tag must read layout/view_idle_0, and an AddSplitBinding is returned for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table yields 0 and skips the whole block, falling through to the final
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view and is checked only after the layout is known to be one
      // of these 26, so views of other layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding, so this throws
        // rather than returning null and letting another mapper try.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException quoting the
      // received tag for any other, so a view whose tag names a different layout than layoutId is
      // rejected.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names here: custom_split_fragment is bound by
        // SplitsBindingImpl, so renaming a binding class means changing its case in this switch.
        case  LAYOUT_CUSTOMSPLITFRAGMENT: {
          if ("layout/custom_split_fragment_0".equals(tag)) {
            return new SplitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_split_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLICENSE: {
          if ("layout/item_view_license_0".equals(tag)) {
            return new LicenseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMANUALSPLIT: {
          if ("layout/item_view_manual_split_0".equals(tag)) {
            return new SplitItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_manual_split is invalid. Received: " + tag);
        }
        // item_view_project is bound by TrackRowBinding; if a layout moves to a different binding
        // class, its case must construct that class or the old one goes on being built.
        case  LAYOUT_ITEMVIEWPROJECT: {
          if ("layout/item_view_project_0".equals(tag)) {
            return new TrackRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPROJECTSPLIT: {
          if ("layout/item_view_project_split_0".equals(tag)) {
            return new SplitItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_project_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSPLIT: {
          if ("layout/item_view_split_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_split is invalid. Received: " + tag);
        }
        // landing_fragment, main_activity and custom_split_fragment each get a different class
        // from the Splits group (SplitsBinding2, SplitsBinding3, SplitsBindingImpl), so a class's
        // numeric suffix alone does not tell which layout it binds.
        case  LAYOUT_LANDINGFRAGMENT: {
          if ("layout/landing_fragment_0".equals(tag)) {
            return new SplitsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYFRAGMENT: {
          if ("layout/library_fragment_0".equals(tag)) {
            return new LibraryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for library_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSEACTIVITY: {
          if ("layout/license_activity_0".equals(tag)) {
            return new LicenseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for license_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSELISTACTIVITY: {
          if ("layout/license_list_activity_0".equals(tag)) {
            return new LicenseScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for license_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSPLITSFRAGMENT: {
          if ("layout/local_splits_fragment_0".equals(tag)) {
            return new LocalSplitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for local_splits_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new SplitsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUALSPLITFRAGMENT: {
          if ("layout/manual_split_fragment_0".equals(tag)) {
            return new ManualSplitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_split_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONESPLITFRAGMENT: {
          if ("layout/one_split_fragment_0".equals(tag)) {
            return new OneSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_split_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTSPLITSFRAGMENT: {
          if ("layout/project_splits_fragment_0".equals(tag)) {
            return new ProjectSplitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for project_splits_fragment is invalid. Received: " + tag);
        }
        // Cases that build an Impl-named class and cases that build a plain one are handled alike:
        // each is constructed from the component and the root view.
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLITSFRAGMENT: {
          if ("layout/splits_fragment_0".equals(tag)) {
            return new SplitsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splits_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRTYSECSPLITFRAGMENT: {
          if ("layout/thirty_sec_split_fragment_0".equals(tag)) {
            return new SplitsPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for thirty_sec_split_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMSPLITMAIN: {
          if ("layout/view_custom_split_main_0".equals(tag)) {
            return new PlayerSplitEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_split_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIDLE: {
          if ("layout/view_idle_0".equals(tag)) {
            return new AddSplitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_idle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMANUALSPLITMAIN: {
          if ("layout/view_manual_split_main_0".equals(tag)) {
            return new SplitControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_manual_split_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONESPLITMAIN: {
          if ("layout/view_one_split_main_0".equals(tag)) {
            return new SplitRangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_split_main is invalid. Received: " + tag);
        }
        // The three processing and done panels, view_processing_video, view_split_in_progress and
        // view_splits_done, are bound by ProcessingProgressBinding, ProcessingActionBinding and
        // ControlsBinding respectively.
        case  LAYOUT_VIEWPROCESSINGVIDEO: {
          if ("layout/view_processing_video_0".equals(tag)) {
            return new ProcessingProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_processing_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPLITINPROGRESS: {
          if ("layout/view_split_in_progress_0".equals(tag)) {
            return new ProcessingActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_split_in_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPLITSDONE: {
          if ("layout/view_splits_done_0".equals(tag)) {
            return new ControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_splits_done is invalid. Received: " + tag);
        }
        // Last case; a dense id added without a case here would leave the switch and return null
        // as if the layout were unknown.
        case  LAYOUT_VIEWTHIRTYSECSPLIT: {
          if ("layout/view_thirty_sec_split_0".equals(tag)) {
            return new ViewThirtySecSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_thirty_sec_split is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table, since every case above either returns or throws;
    // null leaves the layout to the mappers from collectDependencies.
    return null;
  }

  /**
   * Overload given several root views at once; a null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense-id lookup as the single-view form, but only the first view's tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this still returns
      // null; a known layout whose first view lacks a tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks: turns a tag such as layout/view_idle_0 into R.layout.view_idle; a
   * null tag or one not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first touch of InnerLayoutIdLookup is what builds its map, since a nested class's
    // static block runs on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a variable id in InnerBrLookup; ids 5, 8 and 11 all come back as
   * viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, such as a negative one or any above 11, and
    // that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Adds three library mappers, the AndroidX base adapters and the core and RecyclerView mappers
   * of the binding collection adapter library, so their layouts are resolved by them rather than
   * by this table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the mappers added below; a fresh list and fresh mappers are built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Ids follow BR's numbering, but each id keeps a single name: 10, which BR gives to many
      // names, comes back as viewInteraction, and 2 comes back as item.
      sKeys.put(0, "_all");
      sKeys.put(1, "splitItem");
      sKeys.put(2, "item");
      sKeys.put(3, "items");
      sKeys.put(4, "adapterState");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "state");
      sKeys.put(7, "splitTimes");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "splitsManager");
      sKeys.put(10, "viewInteraction");
      // Three ids, 5, 8 and 11, all carry the name viewModel, so a name cannot be turned back into
      // one id from this table.
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Tag to R.layout id, the reverse of the checks in getDataBinder; each key must match its case's
   * tag string letter for letter, or getLayoutId returns 0 for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/custom_split_fragment_0", io.github.beltetec.R.layout.custom_split_fragment);
      sKeys.put("layout/item_view_license_0", io.github.beltetec.R.layout.item_view_license);
      sKeys.put("layout/item_view_manual_split_0", io.github.beltetec.R.layout.item_view_manual_split);
      sKeys.put("layout/item_view_project_0", io.github.beltetec.R.layout.item_view_project);
      sKeys.put("layout/item_view_project_split_0", io.github.beltetec.R.layout.item_view_project_split);
      sKeys.put("layout/item_view_split_0", io.github.beltetec.R.layout.item_view_split);
      sKeys.put("layout/landing_fragment_0", io.github.beltetec.R.layout.landing_fragment);
      sKeys.put("layout/library_fragment_0", io.github.beltetec.R.layout.library_fragment);
      sKeys.put("layout/license_activity_0", io.github.beltetec.R.layout.license_activity);
      sKeys.put("layout/license_list_activity_0", io.github.beltetec.R.layout.license_list_activity);
      sKeys.put("layout/local_splits_fragment_0", io.github.beltetec.R.layout.local_splits_fragment);
      sKeys.put("layout/main_activity_0", io.github.beltetec.R.layout.main_activity);
      sKeys.put("layout/manual_split_fragment_0", io.github.beltetec.R.layout.manual_split_fragment);
      sKeys.put("layout/one_split_fragment_0", io.github.beltetec.R.layout.one_split_fragment);
      sKeys.put("layout/project_splits_fragment_0", io.github.beltetec.R.layout.project_splits_fragment);
      sKeys.put("layout/settings_activity_0", io.github.beltetec.R.layout.settings_activity);
      sKeys.put("layout/splits_fragment_0", io.github.beltetec.R.layout.splits_fragment);
      sKeys.put("layout/thirty_sec_split_fragment_0", io.github.beltetec.R.layout.thirty_sec_split_fragment);
      sKeys.put("layout/view_custom_split_main_0", io.github.beltetec.R.layout.view_custom_split_main);
      sKeys.put("layout/view_idle_0", io.github.beltetec.R.layout.view_idle);
      sKeys.put("layout/view_manual_split_main_0", io.github.beltetec.R.layout.view_manual_split_main);
      sKeys.put("layout/view_one_split_main_0", io.github.beltetec.R.layout.view_one_split_main);
      sKeys.put("layout/view_processing_video_0", io.github.beltetec.R.layout.view_processing_video);
      sKeys.put("layout/view_split_in_progress_0", io.github.beltetec.R.layout.view_split_in_progress);
      sKeys.put("layout/view_splits_done_0", io.github.beltetec.R.layout.view_splits_done);
      // Same 26 layouts as INTERNAL_LAYOUT_ID_LOOKUP and in the same order; adding a layout to one
      // table but not the other leaves getDataBinder and getLayoutId disagreeing about it.
      sKeys.put("layout/view_thirty_sec_split_0", io.github.beltetec.R.layout.view_thirty_sec_split);
    }
  }
}
