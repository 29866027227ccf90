/*
 * Maps the eight core page and dialog layouts to their generated binding classes; the top-level
 * mapper lists this one as a dependency, and the runtime reaches these layouts through that list.
 * A layout id is first turned into a local index through layoutIds, the index chooses a case, and
 * the view's tag must then match that layout's tag before a binding is built. getLayoutId holds
 * the same tag-to-layout pairs in reverse, so the two tables must be edited together.
 */
package site.evvevel.www.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings2.AppPageBinding;
import app.bindings2.ConfirmMsgBinding;
import app.bindings2.IndexLayoutBinding;
import app.bindings2.LicenseBinding;
import app.bindings2.LoginBinding;
import app.bindings2.PageBinding;
import app.bindings2.PageViewBinding;
import app.bindings2.ProjectsBinding;

import java.util.ArrayList;
import java.util.List;

import site.evvevel.www.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices are 1-based so that 0, the value SparseIntArray returns for an absent key, means the
   * layout does not belong to this mapper.
   */
  private static final int R1 = 1;
  private static final int R2 = 2;
  private static final int R3 = 3;
  private static final int R4 = 4;
  private static final int R5 = 5;
  private static final int R6 = 6;
  private static final int R7 = 7;
  private static final int R8 = 8;

  /**
   * The capacity matches the eight entries put below. A new layout needs an entry here, a new
   * constant, a case in getDataBinder and a tag in getLayoutId.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.dialog_confirm, R1);
    layoutIds.put(R.layout.page_index, R2);
    layoutIds.put(R.layout.page_login, R3);
    layoutIds.put(R.layout.page_pay_result, R4);
    layoutIds.put(R.layout.page_projects, R5);
    layoutIds.put(R.layout.page_startup, R6);
    layoutIds.put(R.layout.page_update, R7);
    layoutIds.put(R.layout.page_user, R8);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The base adapters and maker.core mappers are consulted along with this one for layouts it
    // does not map.
    List <DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new maker.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
      // For example, R.layout.page_login maps to 3, so the R3 case runs: a view tagged
      // layout/page_login_0 yields a LoginBinding, and any other tag throws. A layout id absent
      // from layoutIds gives 0 and falls through to the final null.
      switch(localizedLayoutId) {
        case  R1: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new ConfirmMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  R2: {
          if ("layout/page_index_0".equals(tag)) {
            return new IndexLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_index is invalid. Received: " + tag);
        }
        case  R3: {
          if ("layout/page_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_login is invalid. Received: " + tag);
        }
        // Binding class names here do not follow the layout names, as with page_pay_result giving
        // PageViewBinding, so check each pairing before renaming either side.
        case  R4: {
          if ("layout/page_pay_result_0".equals(tag)) {
            return new PageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_pay_result is invalid. Received: " + tag);
        }
        case  R5: {
          if ("layout/page_projects_0".equals(tag)) {
            return new ProjectsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_projects is invalid. Received: " + tag);
        }
        case  R6: {
          if ("layout/page_startup_0".equals(tag)) {
            return new LicenseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_startup is invalid. Received: " + tag);
        }
        case  R7: {
          if ("layout/page_update_0".equals(tag)) {
            return new AppPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_update is invalid. Received: " + tag);
        }
        case  R8: {
          if ("layout/page_user_0".equals(tag)) {
            return new PageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty root array returns null before any lookup. Otherwise the first root's tag is
    // checked only for mapped layouts, and null is returned either way.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/dialog_confirm_0": return R.layout.dialog_confirm;
      case "layout/page_index_0": return R.layout.page_index;
      case "layout/page_login_0": return R.layout.page_login;
      case "layout/page_pay_result_0": return R.layout.page_pay_result;
      case "layout/page_projects_0": return R.layout.page_projects;
      case "layout/page_startup_0": return R.layout.page_startup;
      case "layout/page_update_0": return R.layout.page_update;
      case "layout/page_user_0": return R.layout.page_user;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts here have no BR ids of their own.
    return null;
  }
}
