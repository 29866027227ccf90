/*
 * Abstract base for a page header binding: it holds the MkPageHeader variable plus the header's
 * root layout and title TextView, both supplied by a subclass constructor. It reserves 3
 * observable local slots and accepts no variable through setVariable, so the header is set only
 * with setHeader.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import maker.apppages.MkPageHeader;

public abstract class PageHeaderBinding extends ViewDataBinding {

    public MkPageHeader header;
    public final TextView titleText;
    public final ConstraintLayout root;

    public abstract void setHeader(MkPageHeader header);

    public PageHeaderBinding(Object _bindingComponent, View _root, ConstraintLayout root2, TextView titleText2) {
        super(_bindingComponent, _root, 3);
        this.root = root2;
        this.titleText = titleText2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
