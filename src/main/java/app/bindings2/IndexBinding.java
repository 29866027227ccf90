/*
 * Declares the typed handle for the main screen layout: nine views captured once at construction,
 * plus the activity and view model whose LiveData the concrete subclass observes.
 * IndexLayoutBinding supplies the views from its mapped array and implements the two setters,
 * which store the source objects and mark their data for rereading.
 */
package app.bindings2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.MainViewModel;

import maker.core.MKDrawLayout;
import maker.webview.MKDrawWebview;
import maker.webview.MkWebview;
import maker.webview.SimpleWebview;

import site.evvevel.www.IndexActivity;

public abstract class IndexBinding extends ViewDataBinding {
    /**
     * Read on each executeBindings pass; while null, its contentVisible data is treated as false.
     */
    public IndexActivity activity;

    public MainViewModel viewModel;

    final public View drawerShadow;

    final public MKDrawLayout drawerLayout;

    final public LinearLayout contentLayout;

    final public View statusBarSpace;

    final public ConstraintLayout rootLayout;

    final public MkWebview mainWebview;

    /**
     * Passed in from the view found by the reloadUserHome id, not from a binding tag.
     */
    final public SwipeRefreshLayout refreshLayout;

    final public SimpleWebview contentWebview;

    final public MKDrawWebview drawerWebview;

    public IndexBinding(Object _bindingComponent, View _root, View drawerShadow,
                        MKDrawLayout drawerLayout, LinearLayout contentLayout,
                        View statusBarSpace, ConstraintLayout rootLayout,
                        MkWebview mainWebview, SwipeRefreshLayout refreshLayout,
                        SimpleWebview contentWebview, MKDrawWebview drawerWebview)
    {
        // Six matches the six LiveData slots IndexLayoutBinding registers, numbered 0 to 5.
        super(_bindingComponent, _root, 6);
        this.drawerShadow = drawerShadow;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.statusBarSpace = statusBarSpace;
        this.rootLayout = rootLayout;
        this.mainWebview = mainWebview;
        this.refreshLayout = refreshLayout;
        this.contentWebview = contentWebview;
        this.drawerWebview = drawerWebview;
    }

    public abstract void setViewModel(MainViewModel viewModel);
    public abstract void setActivity(IndexActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
