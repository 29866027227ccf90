/*
 * Abstract data binding base for page layouts that hold a SimpleWebview, carrying the state and
 * view model fields that subclasses assign in their typed setters and read in executeBindings.
 */
package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.actions.MainViewModel;
import app.actions.UserActivity;

import maker.webview.SimpleWebview;

public abstract class WebPageBinding extends ViewDataBinding {
    public MainViewModel state;
    public final SimpleWebview webView;
    public UserActivity viewModel;

    public WebPageBinding(Object _bindingComponent, View _root, SimpleWebview webView) {
        // The 4 is the number of observable slots that subclasses can register through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 4);
        this.webView = webView;
    }

    public abstract void setState(MainViewModel newState);

    public abstract void setViewModel(UserActivity newViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
