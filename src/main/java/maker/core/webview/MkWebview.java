/*
 * Adds custom clients and action-mode handling to the base web view. Both clients get this view at
 * construction. Text-selection action modes are routed through a wrapping callback, and two
 * feature flags are held for the clients to consult.
 */
package maker.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;

import client.CustomActionModeCallback;
import client.MkWebChromeClient;
import client.MkWebViewClient;

public class MkWebview extends SimpleWebview {
    public static final int DEFAULT_MODE = 0;
    public boolean enableChooseFile;
    public boolean compressMedia;
  
    public final void setCompressMedia(boolean compressMedia) {
        this.compressMedia = compressMedia;
    }
  
    public final void setEnableChooseFile(boolean enableChooseFile) {
        this.enableChooseFile = enableChooseFile;
    }
  
    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback) {
        // Wrapping the callback lets CustomActionModeCallback take part in building the selection
        // menu before the caller's callback.
        ActionMode mode = super.startActionMode(new CustomActionModeCallback(callback));
        return mode;
    }
  
  
    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode mode = super.startActionMode(new CustomActionModeCallback(callback),type);
        return mode;
    }
  
    public final boolean getEnableChooseFile() {
        return enableChooseFile;
    }
  
    public MkWebview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(0);
        // hardware layer
        setLayerType(2, null);
        setWebViewClient(new MkWebViewClient(this));
        setWebChromeClient(new MkWebChromeClient(this, this));
    }
  
    @Override
    public final void destroy() {
        super.destroy();
        // The chrome client is detached only after the WebView is destroyed.
        setWebChromeClient(null);
    }
}
