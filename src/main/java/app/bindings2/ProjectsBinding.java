/*
 * Binds the projects screen: a page header whose title comes from the view model's i18n history
 * text and whose top margin follows the activity's statusBarHeight, plus a refresh target sized to
 * the activity's content height plus nav bar height. LiveData slots 0 to 3 (contentHeight,
 * navBarHeight, i18n, statusBarHeight) set bits 0x1 to 0x8, setViewModel sets 0x10, setActivity
 * 0x20 and invalidateAll 0x40. executeBindings clears those bits, rereads only sources whose masks
 * match and updates only the affected views.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.MainViewModel;
import app.shell.ViewUtilsKt;
import app.adapters.TextBindingAdapters;

import maker.apppages.MkPageHeader;
import maker.webview.SimpleWebview;

import site.evvevel.www.ProjectsActivity;
import site.evvevel.www.i18n.I18N;

public final class ProjectsBinding extends ProjectsBindingBase {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // refresh (slot 3) and appPageView (slot 4) are found by id; slot 0 is the root, slot 1
        // the header and slot 2 the refresh target, which come from binding tags.
        sViewsWithIds.put(site.evvevel.www.R.id.refresh, 3);
        sViewsWithIds.put(site.evvevel.www.R.id.appPageView, 4);
    }

    /**
     * Replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    // views
    final public MkPageHeader pageHeader;

    public ProjectsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProjectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpleWebview) bindings[4], (View) bindings[2], (SwipeRefreshLayout) bindings[3]);

        ((LinearLayout) bindings [0]).setTag (null);
        pageHeader = (MkPageHeader) bindings [1];
        pageHeader.setTag (null);
        // Only tagged views get their tag cleared; refreshLayout and the webview, reached by id,
        // are left as they are.
        refreshTarget.setTag (null);

        root.setTag (site.evvevel.www.R.id.dataBinding, this);
        invalidateAll ();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock keeps a change that lands during
        // this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // values
        final MainViewModel viewModel = this.viewModel;
        // Copied to locals so the reads below all see the same sources.
        final ProjectsActivity activity = this.activity;

        // data source flags
        final boolean dataSourcesInvalid_4 = (dirtyFlags & 0x54L) != 0L;

        String navHistory;
        // 0x54 is invalidateAll (0x40), setViewModel (0x10) and the i18n slot (0x4); i18n is the
        // only value read from the view model, every other input comes from the activity.
        if (dataSourcesInvalid_4) {
            // read viewModel.i18n
            LiveData<I18N> languageData = viewModel != null ? viewModel.i18n : null;
            updateLiveDataRegistration(2, languageData);
            I18N languageDataGetValueResult = languageData != null ? languageData.getValue() : null;
            if (languageDataGetValueResult != null) {
                navHistory = languageDataGetValueResult.getHistory();
            } else {
                navHistory = null;
            }
        } else {
            navHistory = null;
        }

        int statusBarHeightGetValueResult = 0;
        int contentHeightGetValueResult;
        // 0x6b unites the two activity masks: 0x63 (invalidateAll, setActivity, contentHeight,
        // navBarHeight) and 0x68 (invalidateAll, setActivity, statusBarHeight).
        if ((dirtyFlags & 0x6bL) != 0L) {
            if ((dirtyFlags & 0x63L) != 0L) {
                // read activity.contentHeight and activity.navBarHeight
                LiveData<Integer> contentHeight;
                LiveData<Integer> navBarHeight;
                // A null activity clears both registrations and yields height 0.
                if (activity != null) {
                    contentHeight = activity.contentHeight;
                    navBarHeight = activity.navBarHeight;
                } else {
                    contentHeight = null;
                    navBarHeight = null;
                }
                updateLiveDataRegistration(0, contentHeight);
                updateLiveDataRegistration(1, navBarHeight);
                Integer contentHeightGetValueResult2 = contentHeight != null ? contentHeight.getValue() : null;
                Integer navBarHeightGetValueResult = navBarHeight != null ? navBarHeight.getValue() : null;
                // contentHeight.getValue() + navBarHeight.getValue()
                int contentHeightValue = ViewDataBinding.safeUnbox(contentHeightGetValueResult2);
                // Missing values count as 0; for example contentHeight 1800 and navBarHeight 120
                // give the refresh target a height of 1920, and with navBarHeight unset it gets
                // 1800.
                contentHeightGetValueResult = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(navBarHeightGetValueResult) + contentHeightValue);
            } else {
                contentHeightGetValueResult = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read activity.statusBarHeight
                LiveData<Integer> statusBarHeight = activity != null ? activity.statusBarHeight : null;
                updateLiveDataRegistration(3, statusBarHeight);
                // statusBarHeight stays 0 unless its mask matched, and it is applied only under
                // that same mask.
                statusBarHeightGetValueResult = ViewDataBinding.safeUnbox(statusBarHeight != null ? statusBarHeight.getValue() : null);
            }
        } else {
            contentHeightGetValueResult = 0;
        }

        // Views are updated only after every read, each behind the mask that produced its value.
        if (dataSourcesInvalid_4) {
            TextBindingAdapters.setTitle(pageHeader, navHistory);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewUtilsKt.setTopMargin(pageHeader, statusBarHeightGetValueResult);
        }
        // A change in either contentHeight (0x1) or navBarHeight (0x2) recomputes the full sum,
        // since both are read together.
        if ((dirtyFlags & 0x63L) != 0L) {
            ViewUtilsKt.setViewHeight(refreshTarget, contentHeightGetValueResult);
        }
    }
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind ();
    }
    /**
     * Slot numbers match the updateLiveDataRegistration calls above; true asks ViewDataBinding to
     * schedule a rebind, and unknown slots are ignored.
     */
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeActivityContentHeight((LiveData<Integer>) object, fieldId);
            }
            case 1 :
            {
                return onChangeActivityNavBarHeight((LiveData<Integer>) object, fieldId);
            }
            case 2 :
            {
                return onChangeViewModelLanguageData((LiveData<I18N>) object, fieldId);
            }
            case 3 :
            {
                return onChangeActivityStatusBarHeight((LiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeActivityContentHeight(LiveData<Integer> ActivityContentHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityNavBarHeight(LiveData<Integer> ActivityNavBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageData(LiveData<I18N> ViewModelLanguageData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityStatusBarHeight(LiveData<Integer> ActivityStatusBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 matches only 0x54, so a new view model rereads just the title.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setActivity(ProjectsActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // 0x20 matches both activity masks, so all three activity LiveData are re-registered
            // against the new activity.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
