/*
 * Abstract base for page activity bindings: it keeps the bound MkPageActivity plus the content
 * view and webview resolved by the subclass, and reserves 5 observable slots, matching the five
 * LiveData fields that AppPageBinding registers in slots 0 to 4.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import maker.apppages.MkPageActivity;
import maker.webview.SimpleWebview;

public abstract class PageActivityBinding extends ViewDataBinding {

    public MkPageActivity activity;
    public final View contentView;
    public final SimpleWebview webview;

    public abstract void setActivity(MkPageActivity activity);

    public PageActivityBinding(View _root, View contentView2, Object _bindingComponent, SimpleWebview webview2) {
        super(_bindingComponent, _root, 5);
        this.webview = webview2;
        this.contentView = contentView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
