/*
 * Binds a page layout whose ConstraintLayout root holds one SimpleWebview, passed to
 * PageViewBindingBase. No data is observed: executeBindings just clears the pending flag set by
 * the constructor's invalidateAll.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import maker.webview.SimpleWebview;

public final class PageViewBinding extends PageViewBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pageView webview is mapped by id into slot 1; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(site.evvevel.www.R.id.pageView, 1);
    }

    /**
     * Overwritten with 0x1 by invalidateAll during construction; any nonzero value means a pass is
     * pending.
     */
    public long dirtyFlags = -1L;

    public PageViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpleWebview) bindings [1]);

        ((ConstraintLayout) bindings [0]).setTag (null);

        root.setTag (site.evvevel.www.R.id.dataBinding, this);
        invalidateAll ();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind ();
    }

    /**
     * With no registered LiveData there is nothing to react to.
     */
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
