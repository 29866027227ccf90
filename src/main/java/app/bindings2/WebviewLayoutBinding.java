/*
 * Declares a binding base holding one webview captured at construction, with no observable slots
 * and an abstract refreshViews hook that subclasses implement, as ConfirmMsgBinding does with an
 * empty body.
 */
package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import maker.webview.SimpleWebview;

public abstract class WebviewLayoutBinding extends ViewDataBinding {
    public final SimpleWebview webview;

    public WebviewLayoutBinding(Object _bindingComponent, View _root, SimpleWebview webview) {
        super(_bindingComponent, _root, 0);
        this.webview = webview;
    }

    public abstract void refreshViews();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
