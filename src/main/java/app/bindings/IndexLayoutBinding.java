/*
 * Abstract base for the index-screen binding: it holds the view references a subclass resolves in
 * its constructor (content view, webview, overlay, page container, action bar) and the animation,
 * title and viewModel variables, which are set only through the typed setters because setVariable
 * accepts no id.
 */
package app.bindings;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.shell.ThemedActivity;
import maker.webview.MkWebview;

import site.evvevel.www.IndexActivity;

public abstract class IndexLayoutBinding extends ViewDataBinding {

    public Animation animation; 
    public final ConstraintLayout pageContainer;
    public final View overlayView;
    public String title;
    public final LinearLayout actionBar;
    public ThemedActivity viewModel;
    public final MkWebview webview;
    public final View contentView;

    public abstract void setAnimation(Animation a);

    public abstract void setViewModel(IndexActivity m);

    public abstract void setTitle(String title);

    public IndexLayoutBinding(Object _bindingComponent, View _root, View contentView2, MkWebview webview2, View overlayView2, ConstraintLayout pageContainer2, LinearLayout actionBar2) {
        // The 1 is the number of observable local slots; IndexWebviewBinding uses slot 0 for the
        // view model's navBarHeight.
        super(_bindingComponent, _root, 1);
        this.contentView = contentView2;
        this.webview = webview2;
        this.overlayView = overlayView2;
        this.pageContainer = pageContainer2;
        this.actionBar = actionBar2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
