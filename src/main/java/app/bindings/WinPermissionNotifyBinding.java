/*
 * Binds a media picker screen whose layout includes the permission notice layout. It feeds the
 * picker's title, status bar height and nav bar height LiveData to two headers and several spacer
 * views, and forwards config to the included MediaPermissionBinding, showing that notice container
 * only when a config is set. The included binding is handled as a child: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to it, and executeBindings ends by
 * running its bindings. Bits 0x20 (new picker) and 0x40 (full invalidate) make every picker source
 * refresh.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.adapters.TextBindingAdapters;
import maker.apppages.MkMediaPickerActivity;
import maker.apppages.MkPageHeader;
import maker.modulles.MediaPermissionConfig;
import maker.webview.SimpleWebview;

import site.evvevel.www.R;

public final class WinPermissionNotifyBinding extends MkMediaPickerBinding {

    /**
     * Sized for the 11 slots of the binds array. Only entry 4, the container view, has an included
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEWS ;
    static {
        // the permission notice layout is included into the view at index 4
        INCLUDES.layouts[4] = new String[] {"win_permission_notify"};
        // The child at index 8 of the view in slot 4 is inflated from win_permission_notify, so
        // mapBindings stores its binding in binds[8], which the constructor casts to
        // MediaPermissionBinding.
        INCLUDES.indexes[4] = new int[] {8};
        INCLUDES.layoutIds[4] = new int[] {R.layout.win_permission_notify};
        // mediaList goes to slot 9 and mediaFooter to slot 10; the constructor passes binds[10]
        // and then binds[9] to the parent constructor as SimpleWebview values.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.mediaList, 9);
        VIEWS.put(R.id.mediaFooter, 10);
    }

    /**
     * These fields hold binds slots 1 to 7. mboundView3 and mboundView7 take the status bar
     * height, mboundView5 and mboundView9 the nav bar height, mboundView4 and mboundView8 are
     * headers showing the title, and mboundView6 holds the included notice.
     */
    public final View mboundView3;
    public final maker.apppages.MkPageHeader mboundView4;
    public final View mboundView5;
    public final LinearLayout mboundView6;
    public final View mboundView7;
    public final maker.apppages.MkPageHeader mboundView8;
    public final View mboundView9;

    public WinPermissionNotifyBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 11, INCLUDES, VIEWS));
    }

    private WinPermissionNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, (MediaPermissionBinding) binds[8]
            , (SimpleWebview) binds[10]
            , (SimpleWebview) binds[9]
            );
        // mark the included permission binding as contained in this one
        if (this.permissionBinding != null) {
            // Registers the included binding as contained in this one, so its rebind requests go
            // through this binding.
            setContainedBinding(this.permissionBinding);
        }
        ((ConstraintLayout) binds[0]).setTag(null);
        this.mboundView3 = (View) binds[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MkPageHeader) binds[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) binds[3];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) binds[4];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) binds[5];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MkPageHeader) binds[6];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) binds[7];
        this.mboundView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask (0x67, 0x61, 0x62, 0x64 and 0x50). The child is invalidated as
            // well, so its views are redrawn when executeBindingsOn runs.
            dirtyFlags = 0x40L;
        }
        permissionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, because it is executed only as part of this
        // binding's pass.
        if (permissionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateLiveDataRegistration calls in executeBindings: title,
        // navBarHeight and statusBarHeight.
        switch (localFieldId) {
        case 0 :
            return onChangePickerTitle((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangePickerNavBarHeight((MutableLiveData<Integer>) object, fieldId);
        case 2 :
            return onChangePickerStatusBarHeight((MutableLiveData<Integer>) object, fieldId);
        case 3 :
            return onChangePermissionBinding((MediaPermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickerTitle(MutableLiveData<String> PickerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickerNavBarHeight(MutableLiveData<Integer> PickerNavBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickerStatusBarHeight(MutableLiveData<Integer> PickerStatusBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionBinding(MediaPermissionBinding PermissionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that its LiveData observers follow the same lifecycle.
        permissionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPicker(MkMediaPickerActivity Picker) {
        this.picker = Picker;
        synchronized(this) {
            // 0x20 is in masks 0x61, 0x62 and 0x64 but not 0x50, so a new picker does not touch
            // the permission notice.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setConfig(MediaPermissionConfig Config) {
        this.config = Config;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x50, which passes the config to the child and sets
            // the notice's visibility.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer androidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue = null;
        java.lang.Integer androidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue = null;
        MutableLiveData<java.lang.String> pickerTitle = null;
        MutableLiveData<java.lang.Integer> pickerNavBarHeight = null;
        MutableLiveData<java.lang.Integer> pickerStatusBarHeight = null;
        java.lang.String pickerTitleGetValue = null;
        maker.modulles.MediaPermissionConfig mediaPickerConfig = this.config;
        int pickerStatusBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue = 0;
        app.shell.ThemedActivity picker = this.picker;
        int pickerNavBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue = 0;

        // This is true only when the config bit or full invalidate is pending and config is
        // non-null. For example, setConfig(nonNull) gives 0x10, so it is true and the notice
        // shows, while setConfig(null) hides it. When only the picker changes (0x20) the value is
        // false, but the 0x50 block is skipped, so visibility is left alone.
        boolean pickerNotifyOk = (dirtyFlags & 0x50L) != 0 && (mediaPickerConfig) != null;
        if ((dirtyFlags & 0x67L) != 0) {



                // The title is re-registered in slot 0 even when picker is null, which leaves the
                // slot tracking nothing.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (picker != null) {
                            // read Picker.title
                            pickerTitle = picker.title;
                        }
                        updateLiveDataRegistration(0, pickerTitle);


                        if (pickerTitle != null) {
                            // read Picker.title.getValue()
                            pickerTitleGetValue = pickerTitle.getValue();
                        }
                }
                // Nav bar height uses slot 1; a missing picker or a null value unboxes to 0.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (picker != null) {
                            // read Picker.navBarHeight
                            pickerNavBarHeight = picker.navBarHeight;
                        }
                        updateLiveDataRegistration(1, pickerNavBarHeight);


                        if (pickerNavBarHeight != null) {
                            // read Picker.navBarHeight.getValue()
                            androidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue = pickerNavBarHeight.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Picker.navBarHeight.getValue())
                        pickerNavBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue = safeUnbox(androidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue);
                }
                // Status bar height uses slot 2, and a null value likewise unboxes to 0.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (picker != null) {
                            // read Picker.statusBarHeight
                            pickerStatusBarHeight = picker.statusBarHeight;
                        }
                        updateLiveDataRegistration(2, pickerStatusBarHeight);


                        if (pickerStatusBarHeight != null) {
                            // read Picker.statusBarHeight.getValue()
                            androidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue = pickerStatusBarHeight.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Picker.statusBarHeight.getValue())
                        pickerStatusBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue = safeUnbox(androidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue);
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Setting the child's config only marks it dirty; the child's views change when
            // executeBindingsOn runs at the end of this method.
            this.permissionBinding.setConfig(mediaPickerConfig);
            app.shell.ViewUtilsKt.setVisibleOrGone(this.mboundView6, pickerNotifyOk);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The same status bar height is applied to both spacers, mboundView3 and mboundView7.
            app.shell.ViewUtilsKt.setViewHeight(this.mboundView3, pickerStatusBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue);
            app.shell.ViewUtilsKt.setViewHeight(this.mboundView7, pickerStatusBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerStatusBarHeightGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both headers show the same title, so they stay in step.
            TextBindingAdapters.setTitle(this.mboundView4, pickerTitleGetValue);
            TextBindingAdapters.setTitle(this.mboundView8, pickerTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The same nav bar height is applied to both spacers, mboundView5 and mboundView9.
            app.shell.ViewUtilsKt.setViewHeight(this.mboundView5, pickerNavBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue);
            app.shell.ViewUtilsKt.setViewHeight(this.mboundView9, pickerNavBarHeightAndroidXDatabindingViewDataBindingSafeUnboxPickerNavBarHeightGetValue);
        }


        // Runs last so that the config passed above reaches the notice's views in this same pass.
        executeBindingsOn(this.permissionBinding);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Picker.title
        flag 1 (0x2L): Picker.navBarHeight
        flag 2 (0x4L): Picker.statusBarHeight
        flag 3 (0x8L): permissionBinding
        flag 4 (0x10L): config
        flag 5 (0x20L): Picker
        flag 6 (0x40L): null
    flag mapping end*/
}
