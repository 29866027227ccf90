/*
 * Keeps the header views in step with an MkPageHeader and its three LiveData values. A change only
 * sets bits in dirtyFlags: one bit for each LiveData, 0x8 for a new header and 0x10 for
 * everything. requestRebind later leads to executeBindings, which takes and clears the bits under
 * the lock. It then refreshes only the views whose mask matches and re-registers observers on the
 * LiveData that the current header holds.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import maker.apppages.MkPageHeader;

import site.evvevel.www.R;

/**
 * Binds the page header (mk_page_header): the title text, and the "more" button, shown while
 * moreShow and selected while moreActive.
 */
public final class PageHeaderBindingImpl extends PageHeaderBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public final TextView moreButton;

    public PageHeaderBindingImpl(DataBindingComponent c, View root) {
        // 3 slots: 0 the root, 1 the title, 2 the more button.
        this(c, root, ViewDataBinding.mapBindings(c, root, 3, null, sViewsWithIds));
    }

    private PageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, (ConstraintLayout) binds[0], (TextView) binds[1]);
        // The tags held binding markers for mapBindings and are cleared once the views are found.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.moreButton = (TextView) binds[2];
        this.moreButton.setTag(null);
        // Lets DataBindingUtil find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of all three masks, so this rebinds the title, the visibility and the
            // selection together.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-2 are the header's title, moreShow and moreActive: flags 0x1, 0x2, 0x4.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // For example, a moreShow change arrives as slot 1 and sets 0x2, so only the 0x1a
            // block reruns.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setHeader(MkPageHeader header) {
        this.header = header;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared inside the lock, so a change that arrives during binding sets
            // new bits for the next pass and is not lost.
            this.dirtyFlags = 0;
        }
        MkPageHeader header = this.header;
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> title = header != null ? header.getTitle() : null;
            // Moves slot 0's observer to the current title LiveData, or drops it when there is no
            // header.
            updateLiveDataRegistration(0, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<Boolean> moreShow = header != null ? header.getMoreShow() : null;
            updateLiveDataRegistration(1, moreShow);
            // safeUnbox turns a missing value into false, so without a header the button is gone.
            app.shell.ViewUtilsKt.setVisibleOrGone(this.moreButton, safeUnbox(moreShow != null ? moreShow.getValue() : null));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<Boolean> moreActive = header != null ? header.getMoreActive() : null;
            updateLiveDataRegistration(2, moreActive);
            this.moreButton.setSelected(safeUnbox(moreActive != null ? moreActive.getValue() : null));
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header.title
        flag 1 (0x2L): header.moreShow
        flag 2 (0x4L): header.moreActive
        flag 3 (0x8L): header
        flag 4 (0x10L): null
    flag mapping end*/
}
