package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import maker.apppages.MkMediaPickerActivity;
import maker.modulles.MediaPermissionConfig;
import maker.webview.SimpleWebview;

/**
 * Base binding of the media picker (mk_media_picker): the gallery and footer pages and the
 * included permission notice.
 */
public abstract class MkMediaPickerBinding extends ViewDataBinding {

    public MkMediaPickerActivity picker;
    public MediaPermissionConfig config;
    public final MediaPermissionBinding permissionBinding;
    public final SimpleWebview mediaFooter;
    public final SimpleWebview mediaList;

    public abstract void setPicker(MkMediaPickerActivity picker);

    public abstract void setConfig(MediaPermissionConfig config);

    public MkMediaPickerBinding(Object _bindingComponent, View _root, MediaPermissionBinding permissionBinding2, SimpleWebview mediaFooter2, SimpleWebview mediaList2) {
        // 4 observer slots: the picker's title and bar heights, and the included binding.
        super(_bindingComponent, _root, 4);
        this.permissionBinding = permissionBinding2;
        this.mediaFooter = mediaFooter2;
        this.mediaList = mediaList2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
