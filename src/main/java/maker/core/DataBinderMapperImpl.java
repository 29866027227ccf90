/*
 * Builds the generated binding for an inflated layout root, for the five layouts listed below, and
 * maps a layout tag string back to its layout id. getDataBinder first checks the layout id against
 * layoutIds. It then requires the root's tag to be the matching "layout/<name>_0" string before it
 * builds a binding. getLayoutId does the reverse lookup, from tag to id.
 */
package maker.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.AppPageBinding;
import app.bindings.IndexWebviewBinding;
import app.bindings.PageHeaderBindingImpl;
import app.bindings.PermissionDialogBinding;
import app.bindings.WinPermissionNotifyBinding;

import site.evvevel.www.R;

/**
 * Mapper of the shared page layouts (app.bindings): app pages, their header, the bottom popup,
 * the media picker and its permission notice.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Used only as a membership set: each layout id maps to itself, and an id that is missing
     * reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.mk_page, R.layout.mk_page);
        layoutIds.put(R.layout.mk_page_header, R.layout.mk_page_header);
        layoutIds.put(R.layout.page_bottom_pop, R.layout.page_bottom_pop);
        layoutIds.put(R.layout.mk_media_picker, R.layout.mk_media_picker);
        layoutIds.put(R.layout.win_permission_notify, R.layout.win_permission_notify);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that is not in the table gives null instead of an exception.
        if (layoutIds.get(layoutId) == 0) {
            return null;
        }
        // A root without a data-binding tag cannot be matched to any layout, so it fails at once.
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // Both the layout id and the tag must agree before a binding is built for the root.
        if (layoutId == R.layout.mk_page && "layout/mk_page_0".equals(tag)) {
            return new AppPageBinding(component, view);
        }
        if (layoutId == R.layout.mk_page_header && "layout/mk_page_header_0".equals(tag)) {
            return new PageHeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.page_bottom_pop && "layout/page_bottom_pop_0".equals(tag)) {
            return new IndexWebviewBinding(component, view);
        }
        if (layoutId == R.layout.mk_media_picker && "layout/mk_media_picker_0".equals(tag)) {
            return new WinPermissionNotifyBinding(component, view);
        }
        if (layoutId == R.layout.win_permission_notify && "layout/win_permission_notify_0".equals(tag)) {
            return new PermissionDialogBinding(component, view);
        }
        // Reached when the layout is known but the tag does not match it, for example tag
        // "layout/mk_page_0" with the layout id of mk_page_header.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has more than one root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the checks above: a null or unrecognised tag gives 0, the same
        // value that a layoutIds miss means.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/mk_page_0": return R.layout.mk_page;
            case "layout/mk_page_header_0": return R.layout.mk_page_header;
            case "layout/page_bottom_pop_0": return R.layout.page_bottom_pop;
            case "layout/mk_media_picker_0": return R.layout.mk_media_picker;
            case "layout/win_permission_notify_0": return R.layout.win_permission_notify;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-variable names are registered here, so every id gives null.
        return null;
    }
}
