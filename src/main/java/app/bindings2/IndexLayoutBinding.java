/*
 * Binds the main screen: it reads the view model's language, theme, bar heights and night mode
 * plus the activity's content visibility, and pushes them into the layout's views and three
 * webviews. Each LiveData is registered in a numbered slot; a change in slot n sets bit 1<<n of
 * dirtyFlags, the two setters set 0x40 and 0x80, and invalidateAll sets 0x100. executeBindings
 * snapshots and clears those bits, rereads only the sources whose masks match, then applies only
 * those results, so one changed value touches only its own views.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.MainViewModel;
import app.common.AppContext;
import app.shell.ViewUtilsKt;
import app.theme.BackgroundInfo;

import kotlin.jvm.internal.Intrinsics;

import maker.core.MKDrawLayout;
import maker.webview.MKDrawWebview;
import maker.webview.MkWebview;
import maker.webview.SimpleWebview;

import site.evvevel.www.IndexActivity;

public final class IndexLayoutBinding extends IndexBinding  {
    /**
     * Views reached by id rather than by binding tag: drawerShadow fills slot 8 and reloadUserHome
     * slot 9 of the ten-element array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(site.evvevel.www.R.id.drawerShadow, 8);
        sViewsWithIds.put(site.evvevel.www.R.id.reloadUserHome, 9);
    }
    // views
    public final View navBarSpace;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x100
     * before any binding runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public IndexLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private IndexLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, here the MKDrawLayout; the other slots come from the
        // layout's binding tags and from sViewsWithIds.
        super(bindingComponent, root, (View) bindings[8], (MKDrawLayout) bindings[0], (LinearLayout) bindings[4], (View) bindings[5], (ConstraintLayout) bindings[1], (MkWebview) bindings[2], (SwipeRefreshLayout) bindings[9], (SimpleWebview) bindings[3], (MKDrawWebview) bindings[6]);

        // Only the tagged views get their tag cleared; the views found by id, drawerShadow and
        // refreshLayout, are left untouched.
        drawerLayout.setTag (null);
        contentLayout.setTag (null);
        // navBarSpace is bound here only, since IndexBinding has no field for it.
        navBarSpace = (View) bindings [7];
        navBarSpace.setTag (null);
        statusBarSpace.setTag (null);
        rootLayout.setTag (null);
        mainWebview.setTag (null);
        contentWebview.setTag (null);
        drawerWebview.setTag (null);

        // Stores this binding on the root so it can be found again from the view; invalidateAll
        // then schedules the first full pass.
        root.setTag (site.evvevel.www.R.id.dataBinding, this);
        invalidateAll ();
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means any change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // values
        final MainViewModel viewModel = this.viewModel;
        // Copied to locals so a setter running mid-pass cannot swap the sources between the reads
        // below.
        final IndexActivity activity = this.activity;

        // data source values
        LiveData<String> languageData;
        String background2;
        int navBarHeightGetValueResult;
        LiveData<Boolean> nightMode;
        int statusBarHeightGetValueResult;
        boolean activityVisibleValue;

        // data sources flags
        final boolean dataSourcesInvalid_1 = (dirtyFlags & 0x141L) != 0L;
        // Each mask is 0x100 (invalidateAll) plus a setter bit and the source's own bit: 0x141
        // language, 0x142 theme, 0x148 navBarHeight, 0x150 nightMode and 0x160 statusBarHeight use
        // the view model's 0x40, while 0x184 for contentVisible uses the activity's 0x80 and slot
        // 2's 0x4.
        final boolean dataSourcesInvalid_2 = (dirtyFlags & 0x142L) != 0L;
        final boolean dataSourcesInvalid_4 = (dirtyFlags & 0x148L) != 0L;
        final boolean dataSourcesInvalid_8 = (dirtyFlags & 0x150L) != 0L;
        final boolean dataSourcesInvalid_16 = (dirtyFlags & 0x160L) != 0L;
        final boolean dataSourcesInvalid_64 = (dirtyFlags & 0x184L) != 0L;

        // 0x17b is the union of the five view-model masks, so the view model is skipped entirely
        // when none of its sources are dirty; for example a lone navBarHeight change (0x8) enters
        // here and rereads only navBarHeight.
        if ((dirtyFlags & 0x17bL) != 0L) {
            if (dataSourcesInvalid_1) {
                // read viewModel.language
                languageData = viewModel != null ? viewModel.languageData : null;
                // Registers the language LiveData in slot 0, replacing whatever that slot observed
                // before; with a null view model this passes null and the slot stops observing.
                updateLiveDataRegistration(0, languageData);
                if (languageData != null) {
                    // the adapter below takes the LiveData itself
                    languageData.getValue();
                }
            } else {
                languageData = null;
            }
            if (dataSourcesInvalid_2) {
                // read viewModel.themeData
                LiveData<BackgroundInfo> themeData = viewModel != null ? viewModel.themeData : null;
                updateLiveDataRegistration(1, themeData);
                // A missing theme value yields a null color, but a theme whose background2 is null
                // throws instead.
                BackgroundInfo themeDataGetValueResult = themeData != null ? themeData.getValue() : null;
                if (themeDataGetValueResult != null) {
                    background2 = themeDataGetValueResult.background2;
                    if (background2 == null) {
                        // lateinit property read before it was set
                        Intrinsics.throwUninitializedPropertyAccessException("bg2");
                        throw null;
                    }
                } else {
                    background2 = null;
                }
            } else {
                background2 = null;
            }
            if (dataSourcesInvalid_4) {
                // read viewModel.navBarHeight
                LiveData<Integer> navBarHeight = viewModel != null ? viewModel.navBarHeight : null;
                updateLiveDataRegistration(3, navBarHeight);
                // safeUnbox turns a missing value into 0, so an unset bar height gives the spacer
                // zero height.
                navBarHeightGetValueResult = ViewDataBinding.safeUnbox(navBarHeight != null ? navBarHeight.getValue() : null);
            } else {
                navBarHeightGetValueResult = 0;
            }
            if (dataSourcesInvalid_8) {
                // read viewModel.nightMode
                nightMode = viewModel != null ? viewModel.nightMode : null;
                updateLiveDataRegistration(4, nightMode);
                if (nightMode != null) {
                    // the adapter below takes the LiveData itself
                    nightMode.getValue();
                }
            } else {
                nightMode = null;
            }
            if (dataSourcesInvalid_16) {
                // read viewModel.statusBarHeight
                LiveData<Integer> statusBarHeight = viewModel != null ? viewModel.statusBarHeight : null;
                updateLiveDataRegistration(5, statusBarHeight);
                statusBarHeightGetValueResult = ViewDataBinding.safeUnbox(statusBarHeight != null ? statusBarHeight.getValue() : null);
            } else {
                statusBarHeightGetValueResult = 0;
            }
        } else {
            // These defaults only keep the locals assigned; each value is applied below under the
            // same flag that read it, and all those flags are false here, so they never reach a
            // view.
            statusBarHeightGetValueResult = 0;
            languageData = null;
            background2 = null;
            navBarHeightGetValueResult = 0;
            nightMode = null;
        }
        if (dataSourcesInvalid_64) {
            // read activity.contentVisible
            LiveData<Boolean> activityVisible = activity != null ? activity.contentVisible : null;
            updateLiveDataRegistration(2, activityVisible);
            Boolean activityVisibleGetValueResult = activityVisible != null ? activityVisible.getValue() : null;
            // A null activity or an unset value counts as false.
            activityVisibleValue = activityVisibleGetValueResult == null ? false : activityVisibleGetValueResult.booleanValue();
        } else {
            activityVisibleValue = false;
        }

        // All reads finish before any view is touched. One theme color paints the content layout,
        // root layout and content webview alike.
        if (dataSourcesInvalid_2) {
            ViewUtilsKt.setBackgroundColorHex(contentLayout, background2);
            ViewUtilsKt.setBackgroundColorHex(rootLayout, background2);
            ViewUtilsKt.setBackgroundColorHex(contentWebview, background2);
        }
        if (dataSourcesInvalid_4) {
            ViewUtilsKt.setViewHeight(navBarSpace, navBarHeightGetValueResult);
        }
        if (dataSourcesInvalid_16) {
            ViewUtilsKt.setViewHeight(statusBarSpace, statusBarHeightGetValueResult);
        }
        // The LiveData objects themselves, not their values, go to the night mode and language
        // adapters, once for each of the three webviews.
        if (dataSourcesInvalid_8) {
            AppContext.bindNightMode(mainWebview, nightMode);
            AppContext.bindNightMode(contentWebview, nightMode);
            AppContext.bindNightMode(drawerWebview, nightMode);
        }
        if (dataSourcesInvalid_1) {
            AppContext.bindLanguage(mainWebview, languageData);
            AppContext.bindLanguage(contentWebview, languageData);
            AppContext.bindLanguage(drawerWebview, languageData);
        }
        if (dataSourcesInvalid_64) {
            ViewUtilsKt.setVisibleOrGone(contentWebview, activityVisibleValue);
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
            // 0x100 is matched by every mask, so the next pass rereads and reapplies every source.
            dirtyFlags = 256L;
        }
        requestRebind ();
    }
    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning true asks
     * ViewDataBinding to schedule a rebind, and an unknown slot is ignored.
     */
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeLanguageData((LiveData<String>) object, fieldId);
            }
            case 1 :
            {
                return onChangeThemeData((LiveData<BackgroundInfo>) object, fieldId);
            }
            case 2 :
            {
                return onChangeActivityContentVisible((LiveData<Boolean>) object, fieldId);
            }
            case 3 :
            {
                return onChangeViewModelNavBarHeight((LiveData<Integer>) object, fieldId);
            }
            case 4 :
            {
                return onChangeViewModelNightMode((LiveData<Boolean>) object, fieldId);
            }
            case 5 :
            {
                return onChangeViewModelStatusBarHeight((LiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeLanguageData(LiveData<String> LanguageData, int fieldId) {
        // Slot 0 maps to bit 0x1, and each handler below does the same for its own slot, so bit
        // 1<<n means slot n changed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeData(LiveData<BackgroundInfo> ThemeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityContentVisible(LiveData<Boolean> ActivityContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavBarHeight(LiveData<Integer> ViewModelNavBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightMode(LiveData<Boolean> ViewModelNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusBarHeight(LiveData<Integer> ViewModelStatusBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(MainViewModel viewModel) {
        // Setting 0x40 forces all five view-model sources to be reread and their LiveData
        // re-registered against the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setActivity(IndexActivity activity) {
        // 0x80 only matches the contentVisible mask, so a new activity rereads just that source.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
