/*
 * Declares the projects binding's shape: three views fixed at construction, the activity and view
 * model set through abstract setters, and four observable slots for the subclass's LiveData
 * registrations.
 */
package app.bindings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.MainViewModel;

import maker.webview.SimpleWebview;

import site.evvevel.www.ProjectsActivity;

public abstract class ProjectsBindingBase extends ViewDataBinding {
    public ProjectsActivity activity;

    public MainViewModel viewModel;

    public final SimpleWebview webview;
    /**
     * Its height is driven by ProjectsBinding from the activity's content and nav bar heights.
     */
    public final View refreshTarget;
    public final SwipeRefreshLayout refreshLayout;

    public ProjectsBindingBase(Object bindingComponent, View root, SimpleWebview webview,
                               View refreshTarget, SwipeRefreshLayout refreshLayout) {
        // Four slots: contentHeight, navBarHeight, i18n and statusBarHeight in ProjectsBinding.
        super(bindingComponent, root, 4);
        this.webview = webview;
        this.refreshTarget = refreshTarget;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(MainViewModel viewModel);
    public abstract void setActivity(ProjectsActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
