/*
 * Binds the confirm-message layout, whose root is a LinearLayout holding one SimpleWebview, and
 * passes that webview up to WebviewLayoutBinding. It observes no data: executeBindings only clears
 * the pending flag that the constructor's invalidateAll set, and refreshViews does nothing.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import maker.webview.SimpleWebview;

public final class ConfirmMsgBinding extends WebviewLayoutBinding  {

    /**
     * Maps the confirmMsg view id to slot 1 of the array mapBindings fills; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(site.evvevel.www.R.id.confirmMsg, 1);
    }

    /**
     * Overwritten with 2 by the constructor's invalidateAll; only zero versus nonzero matters
     * here.
     */
    public long dirtyFlags = -1L;

    public ConfirmMsgBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConfirmMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpleWebview) bindings [1]);
        ((LinearLayout) bindings [0]).setTag (null);

        // Tagging the root lets the binding be looked up again from its view.
        root.setTag (site.evvevel.www.R.id.dataBinding, this);
        invalidateAll ();
    }
    @Override public final void executeBindings() {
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
    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind ();
    }
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void refreshViews() {

    }
}
