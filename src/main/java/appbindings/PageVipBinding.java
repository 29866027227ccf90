package appbindings;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.actions.MainViewModel;
import app.shell.ViewUtilsKt;

import maker.webview.SimpleWebview;

import site.evvevel.www.R;

/**
 * Binds the VIP page (page_vip): its web view below a spacer as high as the status bar.
 */
public final class PageVipBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageView, 2);
    }

    public MainViewModel viewModel;
    public final View statusBarSpace;
    public final SimpleWebview pageView;

    public PageVipBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 the root, 1 the spacer, 2 the web view (by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PageVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.statusBarSpace = (View) bindings[1];
        this.statusBarSpace.setTag(null);
        this.pageView = (SimpleWebview) bindings[2];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the view model is set through setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> statusBarHeight = viewModel != null ? viewModel.statusBarHeight : null;
            updateLiveDataRegistration(0, statusBarHeight);
            ViewUtilsKt.setViewHeight(statusBarSpace, safeUnbox(statusBarHeight != null ? statusBarHeight.getValue() : null));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the status bar height.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusBarHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
