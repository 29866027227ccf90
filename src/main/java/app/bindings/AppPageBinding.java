/*
 * Binds an MkPageActivity's five LiveData fields (moreShow, moreActive, title, statusBarHeight,
 * contentHeight) onto a page header view and the content view. The constructor resolves the view
 * tree into a binds array, passes the content view and webview to PageActivityBinding, and
 * schedules a full rebind. setActivity and the onChange handlers only set bits in dirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the lock,
 * re-registers observers for the dirty sources, reads their current values and pushes only the
 * affected ones to views. Bits 0x20 (new activity) and 0x40 (full invalidate) are part of every
 * source mask, so either one refreshes all five sources.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.adapters.TextBindingAdapters;
import maker.apppages.MkPageActivity;
import maker.apppages.MkPageHeader;
import maker.webview.SimpleWebview;

import site.evvevel.www.R;

public final class AppPageBinding extends PageActivityBinding {

    /**
     * Maps the appPageView id to slot 3 of the binds array, so mapBindings places that view at
     * binds[3] and the constructor can cast it to SimpleWebview.
     */
    public static final SparseIntArray VIEWS ;
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.appPageView, 3);
    }

    /**
     * Header view taken from binds[1]; executeBindings gives it the title, a top margin equal to
     * the status bar height, and the moreShow and moreActive values.
     */
    public final maker.apppages.MkPageHeader mboundView1;

    public AppPageBinding(DataBindingComponent c, View root) {
        // mapBindings walks root and fills 4 slots; the private constructor casts slot 0 to the
        // root LinearLayout, 1 to the header, 2 to the content view and 3 to the webview found
        // through VIEWS.
        this(c, root, ViewDataBinding.mapBindings(c, root, 4, null, VIEWS));
    }

    private AppPageBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(root
            ,  /* contentView */ (View) binds[2]
            , bindingComponent
            ,  /* webview */ (SimpleWebview) binds[3]
            );
        ((LinearLayout) binds[0]).setTag(null);
        // Each setTag(null) clears the tag that mapBindings used to locate the view, once the view
        // is held in a field.
        this.mboundView1 = (MkPageHeader) binds[1];
        this.mboundView1.setTag(null);
        contentView.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the root view lead back to
        // the binding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so that the first executeBindings finds all
        // views in place and treats every source as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR: pending bits are replaced by 0x40 alone,
            // and every mask in executeBindings includes 0x40, so one pass refreshes all five
            // sources.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value the field starts
            // with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings
        // (0 moreShow, 1 moreActive, 2 title, 3 statusBarHeight, 4 contentHeight), so the two
        // numberings must stay in step.
        switch (localFieldId) {
        case 0 :
            return onChangeActivityMoreShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeActivityMoreActive((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeActivityTitle((MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeActivityStatusBarHeight((MutableLiveData<java.lang.Integer>) object, fieldId);
        case 4 :
            return onChangeActivityContentHeight((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityMoreShow(MutableLiveData<java.lang.Boolean> ActivityMoreShow, int fieldId) {
        // fieldId 0 means the observed LiveData value itself changed. Setting only bit 0x1 makes
        // the next pass refresh moreShow alone, and returning true lets the base class schedule
        // that pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMoreActive(MutableLiveData<java.lang.Boolean> ActivityMoreActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityTitle(MutableLiveData<java.lang.String> ActivityTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityStatusBarHeight(MutableLiveData<java.lang.Integer> ActivityStatusBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityContentHeight(MutableLiveData<java.lang.Integer> ActivityContentHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(MkPageActivity Activity) {
        // The field is assigned before the bit is set. Bit 0x20 is in all five source masks, so
        // the next pass re-reads every LiveData from the new activity and moves each observer
        // registration onto it.
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside one lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer activityContentHeightGetValue = null;
        java.lang.Boolean activityMoreShowGetValue = null;
        MutableLiveData<java.lang.Boolean> activityMoreShow = null;
        int androidXDatabindingViewDataBindingSafeUnboxActivityStatusBarHeightGetValue = 0;
        java.lang.String activityTitleGetValue = null;
        MutableLiveData<java.lang.Boolean> activityMoreActive = null;
        MutableLiveData<java.lang.Integer> activityContentHeight = null;
        java.lang.Boolean activityMoreActiveGetValue = null;
        MkPageActivity activity = this.activity;
        MutableLiveData<java.lang.Integer> activityStatusBarHeight = null;
        MutableLiveData<java.lang.String> activityTitle = null;
        java.lang.Integer activityStatusBarHeightGetValue = null;
        int androidXDatabindingViewDataBindingSafeUnboxActivityContentHeightGetValue = 0;


        // 0x7f covers all seven flags, so this block is skipped only when nothing at all is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Example: if only moreShow changed, dirtyFlags is 0x1. Then 0x1 & 0x61 is
                // non-zero and this block runs, while 0x1 & 0x62 is zero and the moreActive block
                // is skipped.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (activity != null) {
                            // read activity.moreShow
                            activityMoreShow = activity.moreShow;
                        }
                        // Called even when activityMoreShow is null, so slot 0 always tracks the
                        // current activity's LiveData, or nothing at all when there is no
                        // activity.
                        updateLiveDataRegistration(0, activityMoreShow);


                        if (activityMoreShow != null) {
                            // read activity.moreShow.getValue()
                            activityMoreShowGetValue = activityMoreShow.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (activity != null) {
                            // read activity.moreActive
                            activityMoreActive = activity.moreActive;
                        }
                        updateLiveDataRegistration(1, activityMoreActive);


                        if (activityMoreActive != null) {
                            // read activity.moreActive.getValue()
                            activityMoreActiveGetValue = activityMoreActive.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (activity != null) {
                            // read activity.title
                            activityTitle = activity.title;
                        }
                        updateLiveDataRegistration(2, activityTitle);


                        if (activityTitle != null) {
                            // read activity.title.getValue()
                            activityTitleGetValue = activityTitle.getValue();
                        }
                }
                // safeUnbox turns a missing activity or a null value into 0, so the header's top
                // margin falls back to 0 instead of throwing on unboxing.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (activity != null) {
                            // read activity.statusBarHeight
                            activityStatusBarHeight = activity.statusBarHeight;
                        }
                        updateLiveDataRegistration(3, activityStatusBarHeight);


                        if (activityStatusBarHeight != null) {
                            // read activity.statusBarHeight.getValue()
                            activityStatusBarHeightGetValue = activityStatusBarHeight.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(activity.statusBarHeight.getValue())
                        androidXDatabindingViewDataBindingSafeUnboxActivityStatusBarHeightGetValue = safeUnbox(activityStatusBarHeightGetValue);
                }
                // Same as the status bar height: a null contentHeight gives a content view height
                // of 0.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (activity != null) {
                            // read activity.contentHeight
                            activityContentHeight = activity.contentHeight;
                        }
                        updateLiveDataRegistration(4, activityContentHeight);


                        if (activityContentHeight != null) {
                            // read activity.contentHeight.getValue()
                            activityContentHeightGetValue = activityContentHeight.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(activity.contentHeight.getValue())
                        androidXDatabindingViewDataBindingSafeUnboxActivityContentHeightGetValue = safeUnbox(activityContentHeightGetValue);
                }
        }
        // The value is compared before calling setValue, so the header's own LiveData observers do
        // not fire for an unchanged value. Objects.equals also treats null on both sides as equal,
        // so null-to-null is skipped.
        if ((dirtyFlags & 0x62L) != 0) {

                MkPageHeader header = this.mboundView1;
                // pass the value on to the header only when it changed
                if (!Objects.equals(activityMoreActiveGetValue, header.getMoreActive().getValue())) {
                    header.getMoreActive().setValue(activityMoreActiveGetValue);
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                MkPageHeader header = this.mboundView1;
                if (!Objects.equals(activityMoreShowGetValue, header.getMoreShow().getValue())) {
                    header.getMoreShow().setValue(activityMoreShowGetValue);
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs when the title or activity changed, or on a full invalidate; a null title is
            // passed on as null.
            TextBindingAdapters.setTitle(this.mboundView1, activityTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The status bar height becomes the header's top margin, pushing the header below that
            // height.
            app.shell.ViewUtilsKt.setTopMargin(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxActivityStatusBarHeightGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The unboxed contentHeight is written as the height of the content view resolved from
            // binds[2].
            app.shell.ViewUtilsKt.setViewHeight(this.contentView, androidXDatabindingViewDataBindingSafeUnboxActivityContentHeightGetValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.moreShow
        flag 1 (0x2L): activity.moreActive
        flag 2 (0x4L): activity.title
        flag 3 (0x8L): activity.statusBarHeight
        flag 4 (0x10L): activity.contentHeight
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}
