package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import maker.webview.SimpleWebview;

public abstract class PageViewBindingBase extends ViewDataBinding {
    public final SimpleWebview webview;

    public PageViewBindingBase(Object bindingComponent, View root, SimpleWebview webview) {
        // The 0 means no local observable slots, since the page view binds no LiveData.
        super(bindingComponent, root, 0);
        this.webview = webview;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
