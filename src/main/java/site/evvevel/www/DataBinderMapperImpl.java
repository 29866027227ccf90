/*
 * Connects the page_vip layout to its generated binding class, and lists the other mappers,
 * including the core one, that the data binding runtime also consults. A lookup goes from the
 * resource layout id to a local index and then to a tag check, and getLayoutId runs the reverse,
 * from tag to layout id.
 */
package site.evvevel.www;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * lookups below read 0 as a layout this mapper does not handle.
   */
  private static final int R1 = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.page_vip, R1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List <DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new maker.core.DataBinderMapperImpl());
    result.add(new site.evvevel.www.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Views inflated by data binding carry a tag naming the layout, and a view without one
      // cannot be matched to a binding.
      if(tag == null) throw new RuntimeException("view must have a tag");
      if (localizedLayoutId == R1) {
        if("layout/page_vip_0".equals(tag)) {
          return new appbindings.PageVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_vip is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root version checks only the first root's tag and returns null for every layout
    // after that check.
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
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/page_vip_0": return R.layout.page_vip;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts here have no BR ids of their own.
    return null;
  }
}
