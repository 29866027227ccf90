/*
 * Declares a binding base holding a webview and a toolbar view fixed at construction and a view
 * model set through the abstract setter, with three observable slots for a subclass's LiveData.
 */
package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.actions.MainViewModel;

import maker.webview.SimpleWebview;

public abstract class ReloadBindingBase extends ViewDataBinding {
    public MainViewModel viewModel;

    public final SimpleWebview webview;
    public final View toolbar;

    /**
     * Unlike the other bases, root comes first and bindingComponent third.
     */
    public ReloadBindingBase(View root, View toolbar,
                             Object bindingComponent, SimpleWebview webview) {
        super(bindingComponent, root, 3);
        this.webview = webview;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
