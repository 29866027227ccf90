/*
 * Binds two models to a page layout with a header, a content view and a web view. The state
 * MainViewModel supplies the header title text, and the UserActivity supplies the content height,
 * the header's more-active flag and its top margin. Setters and LiveData callbacks set bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears the bits and writes only the
 * properties whose mask overlaps them. Bit values are 1 for content height (slot 0), 2 for
 * more-active (slot 1), 4 for i18n (slot 2), 8 for status bar height (slot 3), 16 for a new state,
 * 32 for a new view model and 64 for invalidateAll.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.actions.MainViewModel;
import app.actions.UserActivity;
import app.adapters.TextBindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import app.shell.ViewUtilsKt;

import maker.apppages.MkPageHeader;
import maker.webview.SimpleWebview;

import site.evvevel.www.R;
import site.evvevel.www.i18n.I18N;

public final class PageBinding extends WebPageBinding {
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;
    public final View contentView;
    public final MkPageHeader pageHeader;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Puts the view with R.id.pageview in slot 3 of the four-slot binding array; the
        // constructor hands that slot to the base as the web view.
        sparseIntArray.put(R.id.pageview, 3);
    }

    public PageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, 1 the header, 2 the content view and 3 the web view; a
        // layout with other view types fails these casts with ClassCastException.
        super(bindingComponent, root, (SimpleWebview) bindings[3]);
        // Overwritten by invalidateAll at the end of the constructor, which sets only bit 64.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.pageHeader = (MkPageHeader) bindings[1];
        this.pageHeader.setTag(null);
        this.contentView = (View) bindings[2];
        this.contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int pageHeight;
        int topMargin;
        Boolean pageMoreActive;
        String pageUserMeText;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel state = this.state;
        UserActivity viewModel = this.viewModel;
        // 84 is 64|16|4: a full refresh, a new state or an i18n change; the view model bits never
        // reach the title.
        if ((dirtyFlags & 84) != 0) {
            LiveData<I18N> i18nLiveData = state != null ? state.i18n : null;
            updateLiveDataRegistration(2, i18nLiveData);
            I18N data = i18nLiveData != null ? i18nLiveData.getValue() : null;
            pageUserMeText = data != null ? data.getUser_me() : null;
        } else {
            pageUserMeText = null;
        }
        // 107 is 64|32|8|2|1, covering all three view model slots; each inner mask adds only its
        // own slot bit to 64|32, so a slot-0 change re-reads the height alone.
        if ((107 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<Integer> heightLiveData = viewModel != null ? viewModel.contentHeight : null;
                updateLiveDataRegistration(0, heightLiveData);
                // safeUnbox turns a missing view model or a null value into a height of 0.
                pageHeight = ViewDataBinding.safeUnbox(heightLiveData != null ? heightLiveData.getValue() : null);
            } else {
                pageHeight = 0;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<Boolean> moreActiveLiveData = viewModel != null ? viewModel.pageMoreActive : null;
                updateLiveDataRegistration(1, moreActiveLiveData);
                // Kept as a nullable Boolean, so a null value is forwarded to the header as null
                // rather than false.
                pageMoreActive = moreActiveLiveData != null ? moreActiveLiveData.getValue() : null;
            } else {
                pageMoreActive = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<Integer> topMarginLiveData = viewModel != null ? viewModel.statusBarHeight : null;
                updateLiveDataRegistration(3, topMarginLiveData);
                topMargin = ViewDataBinding.safeUnbox(topMarginLiveData != null ? topMarginLiveData.getValue() : null);
            } else {
                topMargin = 0;
            }
        } else {
            pageMoreActive = null;
            pageHeight = 0;
            topMargin = 0;
        }
        // After setViewModel alone the bits are 32: 32&84 is 0, so the title is kept, while 32&98,
        // 32&104 and 32&97 are all non-zero, so more-active, margin and height are read and
        // written.
        if ((dirtyFlags & 98) != 0) {
            MkPageHeader header = this.pageHeader;
            // Throws if the header is null instead of failing later on getMoreActive.
            Intrinsics.checkNotNullParameter(header, "<this>");
            // only push the value when it differs from what the header already holds
            if (!Intrinsics.areEqual(pageMoreActive, header.getMoreActive().getValue())) {
                header.getMoreActive().setValue(pageMoreActive);
            }
        }
        // Bit 64 is set only by invalidateAll, so the header's more control is switched to shown
        // on the first pass and whenever all bindings are invalidated; this method never switches
        // it off.
        if ((dirtyFlags & 64) != 0) {
            MkPageHeader header = this.pageHeader;
            Boolean shown = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(header, "<this>");
            if (!Intrinsics.areEqual(shown, header.getMoreShow().getValue())) {
                header.getMoreShow().setValue(shown);
            }
        }
        if ((dirtyFlags & 84) != 0) {
            // The title is null when state, its i18n value or the string is missing.
            TextBindingAdapters.setTitle(this.pageHeader, pageUserMeText);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewUtilsKt.setTopMargin(this.pageHeader, topMargin);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewUtilsKt.setViewHeight(this.contentView, pageHeight);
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
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 sets bit 1, 1 sets bit
        // 2, 2 sets bit 4, 3 sets bit 8, and unknown ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewModelPageTopMargin((LiveData) obj, fieldId);
                }
                return onChangeStateUserMeText((LiveData) obj, fieldId);
            }
            return onChangeViewModelPageMoreActive((LiveData) obj, fieldId);
        }
        return onChangeViewModelPageHeight((LiveData) obj, fieldId);
    }

    private boolean onChangeViewModelPageHeight(LiveData<Integer> liveData, int dirtyFlags) {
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

    private boolean onChangeViewModelPageMoreActive(LiveData<Boolean> liveData, int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageTopMargin(LiveData<Integer> liveData, int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateUserMeText(LiveData<I18N> liveData, int dirtyFlags) {
        // Slot 2 follows state rather than viewModel, so its bit 4 is read only by the title mask
        // 84.
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // app.bindings2.WebPageBinding
    public final void setState(MainViewModel state) {
        // Bit 16 appears only in the title mask, so a new state re-reads i18n without touching
        // height, margin or the more-active flag.
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // app.bindings2.WebPageBinding
    public final void setViewModel(UserActivity viewModel) {
        // Bit 32 re-reads all three view model LiveData slots; it notifies property id 7, where
        // setState notifies 2.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
