/*
 * Binds the license layout, a LinearLayout root around one SimpleWebview handed to
 * LicenseBindingBase. Nothing is observed, so executeBindings only clears the flag that
 * invalidateAll set in the constructor, and hasPendingBindings reports true until then.
 */
package app.bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import maker.webview.SimpleWebview;

public final class LicenseBinding extends LicenseBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The licensePage view is located by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(site.evvevel.www.R.id.licensePage, 1);
    }

    public long dirtyFlags = -1L;

    public LicenseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpleWebview) bindings [1]);

        ((LinearLayout) bindings [0]).setTag (null);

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
     * No LiveData is ever registered, so every change notification is declined.
     */
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
