package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import maker.webview.SimpleWebview;

/**
 * Base for the license layout, which exposes only its webview.
 */
public abstract class LicenseBindingBase extends ViewDataBinding {
    public final SimpleWebview webview;

    public LicenseBindingBase(Object bindingComponent, View root, SimpleWebview webview) {
        // The 0 means no local observable slots, since the license page binds no LiveData.
        super(bindingComponent, root, 0);
        this.webview = webview;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
