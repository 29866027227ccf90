/*
 * Declares the login binding's shape: the webview captured at construction, the view model set
 * through setViewModel, and two observable slots reserved for the subclass's LiveData.
 */
package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.actions.MainViewModel;

import maker.webview.SimpleWebview;

public abstract class LoginBindingBase extends ViewDataBinding {
    public MainViewModel viewModel;

    public final SimpleWebview webview;

    public LoginBindingBase(Object bindingComponent, View root, SimpleWebview webview) {
        super(bindingComponent, root, 2);
        this.webview = webview;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
