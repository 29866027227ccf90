/*
 * Drives the index screen: it sizes the content view from the view model's navBarHeight LiveData,
 * shows the title and hides the action bar when the title is null or empty, and starts the stored
 * animation on pageContainer when either of two views is tapped. Setters mark dirty bits and
 * request a rebind, and executeBindings snapshots the bits and updates only the views whose
 * sources changed. The 0x10 bit set by invalidateAll also attaches the click listeners, and taps
 * come back through handleClick.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.callback.OnClickListener;
import maker.webview.MkWebview;

import site.evvevel.www.IndexActivity;
import site.evvevel.www.R;

public final class IndexWebviewBinding extends IndexLayoutBinding implements OnClickListener.Listener {

    /**
     * Assigned in the static block at the end of the class: winBg, winContent and pageContent map
     * to slots 6, 7 and 8, which the constructor casts to the overlay view, the page container and
     * the webview.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * callbackBind1 (binds[1]) gets callback1, mboundView1 (binds[4]) gets callback2, and
     * mboundView4 (binds[3]) shows the title text.
     */
    public final android.view.View callbackBind1;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final android.widget.TextView mboundView4;
    // listeners
    public final OnClickListener callback2;
    /**
     * Built with this binding and ids 2 and 1, matching the two cases of handleClick.
     */
    public final OnClickListener callback1;

    public IndexWebviewBinding(DataBindingComponent c, View root) {
        // 9 slots: indices 0 to 5 come from tagged views and 6 to 8 from sViewsWithIds.
        this(c, root, ViewDataBinding.mapBindings(c, root, 9, null, sViewsWithIds));
    }

    private IndexWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root
            , (android.view.View) binds[5]
            , (MkWebview) binds[8]
            , (android.view.View) binds[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) binds[7]
            , (android.widget.LinearLayout) binds[2]
            );
        this.contentView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) binds[0]).setTag(null);
        this.callbackBind1 = (android.view.View) binds[1];
        this.callbackBind1.setTag(null);
        this.mboundView4 = (android.widget.TextView) binds[3];
        this.mboundView4.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) binds[4];
        this.mboundView1.setTag(null);
        actionBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        callback2 = new OnClickListener(this, 2);
        callback1 = new OnClickListener(this, 1);
        // Called after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in the 0x13, 0x18 and listener masks, so a full invalidate refreshes the
            // height and the title and re-attaches both click listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (navBarHeight) is ever registered, so any other id is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelNavBarHeight((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavBarHeight(MutableLiveData<java.lang.Integer> ViewModelNavBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAnimation(Animation Animation) {
        this.animation = Animation;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so this pass updates no view; handleClick
            // reads this.animation when the tap happens.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(IndexActivity ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0x13, so a new view model makes the next pass re-register and
            // re-read its navBarHeight.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x8 is in mask 0x18, so the title text and the action bar visibility are both
            // recomputed.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer androidXDatabindingViewDataBindingSafeUnboxViewModelNavBarHeightGetValue = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelNavBarHeightGetValue1 = 0;
        MutableLiveData<java.lang.Integer> viewModelNavBarHeight = null;
        boolean isEmptyTitle1 = false;
        app.shell.ThemedActivity viewModel = this.viewModel;
        java.lang.String title = this.title;
        boolean isEmptyTitle = false;

        boolean isEmptyTitle2 = false;
        // Runs for a navBarHeight change (0x1), a new view model (0x2) or a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navBarHeight
                    viewModelNavBarHeight = viewModel.navBarHeight;
                }
                updateLiveDataRegistration(0, viewModelNavBarHeight);


                if (viewModelNavBarHeight != null) {
                    // read viewModel.navBarHeight.getValue()
                    androidXDatabindingViewDataBindingSafeUnboxViewModelNavBarHeightGetValue = viewModelNavBarHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.navBarHeight.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelNavBarHeightGetValue1 = safeUnbox(androidXDatabindingViewDataBindingSafeUnboxViewModelNavBarHeightGetValue);
        }
        // isEmptyTitle1 is true only when the title is non-null and not "". For example, null
        // gives false, "" gives false and "Home" gives true. That value drives the action bar
        // visibility below.
        if ((dirtyFlags & 0x18L) != 0) {
            // read (title) != (null)
            isEmptyTitle2 = (title) != (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if(isEmptyTitle2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read title is not empty
            isEmptyTitle = !"".equals(title);
            // read ((title) != (null)) ? (((title) != ("")) ? (1) : (0)) : (0)
            isEmptyTitle1 = isEmptyTitle2 ? isEmptyTitle : false;
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With no view model or a null value, safeUnbox yields 0 and the content view's height
            // is set to 0.
            app.shell.ViewUtilsKt.setViewHeight(this.contentView, androidXDatabindingViewDataBindingSafeUnboxViewModelNavBarHeightGetValue1);
        }
        // The listeners depend on no variable, so they are attached only on the full-invalidate
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.callbackBind1.setOnClickListener(this.callback1);
            this.mboundView1.setOnClickListener(this.callback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
            // The action bar is shown only for a non-empty title and hidden (gone) otherwise.
            app.shell.ViewUtilsKt.setVisibleOrGone(this.actionBar, isEmptyTitle1);
        }
    }
    @Override
    public final void handleClick(int arg0) {
        Animation animation;
        android.view.View callbackArg_0;
        switch(arg0) {
        case 2: {
            animation = this.animation;
            // VIEW: pageContainer
            callbackArg_0 = this.pageContainer;


            boolean callbackArg_0BooleanTrueFalse = callbackArg_0 != null;
            if (callbackArg_0BooleanTrueFalse) {

                callbackArg_0.startAnimation(animation);
            }
            break;
        }
        case 1: {
            animation = this.animation;
            // VIEW: pageContainer
            callbackArg_0 = this.pageContainer;


            boolean callbackArg_0BooleanTrueFalse = callbackArg_0 != null;
            if (callbackArg_0BooleanTrueFalse) {

                callbackArg_0.startAnimation(animation);
            }
            break;
        }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navBarHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): animation
        flag 3 (0x8L): title
        flag 4 (0x10L): null
        flag 5 (0x20L): title != null ? (title != "" ? 1 : 0) : 0
        flag 6 (0x40L): title != null ? (title != "" ? 1 : 0) : 0
    flag mapping end*/

     static {
            // Runs when the class is initialised, so the map is filled before any constructor
            // passes it to mapBindings.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.winBg, 6);
            sViewsWithIds.put(R.id.winContent, 7);
            sViewsWithIds.put(R.id.pageContent, 8);
    }

}
