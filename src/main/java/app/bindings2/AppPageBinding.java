/*
 * Binds a MainViewModel to a page layout that holds a header, a toolbar and a web view, keeping
 * the header title, the header's top margin and the toolbar height in step with it. The
 * constructor resolves the views and calls invalidateAll, which sets the full-refresh bit.
 * setViewModel and the LiveData callbacks reached through onFieldChange set narrower bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits and writes
 * only the view properties whose mask overlaps them. Bit values are 1 for LiveData slot 0, 2 for
 * slot 1 (status bar height), 4 for slot 2 (i18n), 8 for a new view model and 32 for
 * invalidateAll.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.actions.MainViewModel;
import app.adapters.TextBindingAdapters;
import app.shell.ViewUtilsKt;

import maker.apppages.MkPageHeader;
import maker.webview.SimpleWebview;

import site.evvevel.www.R;
import site.evvevel.www.i18n.I18N;

public final class AppPageBinding extends ReloadBindingBase {
    /**
     * Tells mapBindings to put the view with R.id.appPageView in slot 3 of the binding array.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Pending-change bits read and cleared by executeBindings; after construction every change to
     * them is made under synchronized(this).
     */
    public long dirtyFlags;
    public final MkPageHeader pageHeader;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.appPageView, 3);
    }

    public AppPageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots, filled by mapBindings from the root's view tree, with slot 3
        // taken from the sViewIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private AppPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base class as a plain View and slot 3 as the SimpleWebview; a layout
        // whose views have other types fails these casts with ClassCastException.
        super(root, (View) bindings[2], bindingComponent, (SimpleWebview) bindings[3]);
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor replaces it
        // with 32.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears each bound view's tag once mapBindings has found the view.
        linearLayout.setTag(null);
        this.pageHeader = (MkPageHeader) bindings[1];
        this.pageHeader.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int topMargin;
        String updateCheckText;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel viewModel = this.viewModel;
        // 46 is 32|8|4|2: a full refresh, a new view model, or a change in either of the two view
        // model LiveData slots.
        if ((dirtyFlags & 46) != 0) {
            if ((dirtyFlags & 42) != 0) {
                // Registering slot 1 on each pass moves the observer to the current view model's
                // LiveData; a null view model or a null value gives a margin of 0 through
                // safeUnbox.
                LiveData<Integer> pageTopMargin = viewModel != null ? viewModel.statusBarHeight : null;
                updateLiveDataRegistration(1, pageTopMargin);
                topMargin = ViewDataBinding.safeUnbox(pageTopMargin != null ? pageTopMargin.getValue() : null);
            } else {
                topMargin = 0;
            }
            if ((dirtyFlags & 44) != 0) {
                LiveData<I18N> i18n = viewModel != null ? viewModel.i18n : null;
                updateLiveDataRegistration(2, i18n);
                I18N data = i18n != null ? i18n.getValue() : null;
                // With no view model, no I18N value or a null string, the title is set to null.
                updateCheckText = data != null ? data.getUpdate_check() : null;
            } else {
                updateCheckText = null;
            }
        } else {
            topMargin = 0;
            updateCheckText = null;
        }
        // 49 is 32|16|1; no method in this class sets bit 16, so here it matches a full refresh or
        // a slot-0 change.
        long heightFlags = dirtyFlags & 49;
        int height = 0;
        if (heightFlags != 0) {
            // Slot 0 is registered with null, which drops any LiveData it observed, and
            // safeUnbox(null) gives 0, so the toolbar height is set to 0.
            updateLiveDataRegistration(0, null);
            height = ViewDataBinding.safeUnbox((Integer) null);
        }
        // After setViewModel alone the bits are 8: 8&44 and 8&42 are non-zero, so title and margin
        // are written, while 8&49 is 0 and the toolbar is left as it is.
        if ((dirtyFlags & 44) != 0) {
            TextBindingAdapters.setTitle(this.pageHeader, updateCheckText);
        }
        if ((dirtyFlags & 42) != 0) {
            ViewUtilsKt.setTopMargin(this.pageHeader, topMargin);
        }
        if (heightFlags != 0) {
            ViewUtilsKt.setViewHeight(this.toolbar, height);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 sets bit 1, slot 1
        // sets bit 2, slot 2 sets bit 4, and any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelUpdateCheck((LiveData) obj, fieldId);
            }
            return onChangeViewModelPageTopMargin((LiveData) obj, fieldId);
        }
        return onChangeViewModelHeight((LiveData) obj, fieldId);
    }

    private boolean onChangeViewModelHeight(LiveData<Integer> liveData, int dirtyFlags) {
        // Only field id 0 marks the slot dirty; returning true lets ViewDataBinding schedule a
        // rebind.
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageTopMargin(LiveData<Integer> liveData, int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUpdateCheck(LiveData<I18N> liveData, int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // app.bindings2.ReloadBindingBase
    public final void setViewModel(MainViewModel viewModel) {
        // Bit 8 makes the next pass re-read both view model LiveData slots and re-register their
        // observers; requestRebind schedules that pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
