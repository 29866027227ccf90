/*
 * Binds the login layout: a page header above a SimpleWebview, with the header's title taken from
 * the view model's i18n data and its top margin from statusBarHeight. Slot 0 watches
 * statusBarHeight (bit 0x1), slot 1 watches i18n (bit 0x2), setViewModel sets 0x4 and
 * invalidateAll 0x8; executeBindings clears the bits, rereads the matching sources and updates
 * only the header properties whose inputs changed.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.actions.MainViewModel;
import app.shell.ViewUtilsKt;
import app.adapters.TextBindingAdapters;

import maker.apppages.MkPageHeader;
import maker.webview.SimpleWebview;

import site.evvevel.www.i18n.I18N;

public final class LoginBinding extends LoginBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The loginview webview is found by id into slot 2 of the three-element array; slot 0 is
        // the root and slot 1 the header.
        sViewsWithIds.put(site.evvevel.www.R.id.loginview, 2);
    }

    /**
     * Replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    // views
    final public MkPageHeader header;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpleWebview) bindings [2]);

        ((LinearLayout) bindings [0]).setTag (null);
        header = (MkPageHeader) bindings [1];
        header.setTag (null);

        root.setTag (site.evvevel.www.R.id.dataBinding, this);
        invalidateAll ();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change during the pass sets new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // values
        final MainViewModel viewModel = this.viewModel;

        // data source values
        int TopMargin = 0;
        String account_signinOrUp = null;

        // 0xf covers invalidateAll, the setter and both slots; the two inner masks, 0xd for the
        // margin and 0xe for the title, each pick the setter, invalidateAll and their own slot
        // bit.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                // read viewModel.statusBarHeight
                LiveData<Integer> TopMarginData = viewModel != null ? viewModel.statusBarHeight : null;
                updateLiveDataRegistration(0, TopMarginData);
                // A missing height unboxes to 0, giving the header no top margin.
                TopMargin = ViewDataBinding.safeUnbox(TopMarginData != null ? TopMarginData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // read viewModel.i18n
                LiveData<I18N> languageData = viewModel != null ? viewModel.i18n : null;
                updateLiveDataRegistration(1, languageData);
                I18N languageDataGetValueResult = languageData != null ? languageData.getValue() : null;
                // When i18n has no value yet the title stays null and is still passed to setTitle.
                if (languageDataGetValueResult != null) {
                    account_signinOrUp = languageDataGetValueResult.getAccount_signinOrUp();
                }
            }
        }

        // Example: an i18n change sets 0x2, which matches 0xe but not 0xd, so only the title is
        // rewritten.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextBindingAdapters.setTitle(header, account_signinOrUp);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewUtilsKt.setTopMargin(header, TopMargin);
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
            // 8 matches both inner masks, so the next pass sets both title and margin.
            dirtyFlags = 8L;
        }
        requestRebind ();
    }

    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelTopMargin((LiveData<Integer>) object, fieldId);
            }
            case 1 :
            {
                return onChangeViewModelLanguageData((LiveData<I18N>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 means every property of the observable changed
    private boolean onChangeViewModelTopMargin(LiveData<Integer> ViewModelTopMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageData(LiveData<I18N> ViewModelLanguageData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
