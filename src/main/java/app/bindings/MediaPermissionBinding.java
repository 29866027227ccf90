/*
 * Abstract base for the permission dialog binding: it holds the mode and config variables that
 * subclasses set through setMode and setConfig, registers no observable slots (the 0), and rejects
 * every id in setVariable.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import maker.modulles.MediaPermissionConfig;

public abstract class MediaPermissionBinding extends ViewDataBinding {

    public Integer mode;
    public MediaPermissionConfig config;

    public abstract void setConfig(MediaPermissionConfig c);

    public abstract void setMode(Integer i);

    public MediaPermissionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids: the variables are set through the typed setters.
        return false;
    }
}
