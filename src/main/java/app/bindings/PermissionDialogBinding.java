/*
 * Fills a permission dialog from a MediaPermissionConfig and an Integer mode. The config supplies
 * the title, body text, button labels and whether the cancel button shows, while mode 0 shows the
 * primary icon and mode 1 the secondary one. setMode and setConfig set separate dirty bits, so
 * executeBindings redraws only the views that depend on what changed. The constructor's full
 * invalidate also attaches the click listeners, and button taps reach config.action through
 * handleClick.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.OnClickListener;
import maker.modulles.MediaPermissionConfig;

import site.evvevel.www.R;

public final class PermissionDialogBinding extends MediaPermissionBinding implements OnClickListener.Listener {

    public final androidx.cardview.widget.CardView cancelButton;
    public final android.widget.TextView cancelLabel;
    public final androidx.cardview.widget.CardView confirmButton;
    public final android.widget.TextView confirmLabel;
    public final android.widget.ImageView primaryIcon;
    public final android.widget.ImageView secondaryIcon;
    public final android.widget.TextView contentText;
    public final android.widget.TextView titleText;
    // listeners
    public final OnClickListener callback0;
    public final OnClickListener callback1;

    public PermissionDialogBinding(DataBindingComponent c, View root) {
        // No id map is passed, so all 9 slots come from tagged views, cast in order: root, two
        // icons, title, content, cancel card and label, confirm card and label.
        this(c, root, ViewDataBinding.mapBindings(c, root, 9, null, null));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root
            );
        ((android.widget.LinearLayout) binds[0]).setTag(null);
        this.primaryIcon = (android.widget.ImageView) binds[1];
        this.primaryIcon.setTag(null);
        this.secondaryIcon = (android.widget.ImageView) binds[2];
        this.secondaryIcon.setTag(null);
        this.titleText = (android.widget.TextView) binds[3];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) binds[4];
        this.contentText.setTag(null);
        this.cancelButton = (androidx.cardview.widget.CardView) binds[5];
        this.cancelButton.setTag(null);
        this.cancelLabel = (android.widget.TextView) binds[6];
        this.cancelLabel.setTag(null);
        this.confirmButton = (androidx.cardview.widget.CardView) binds[7];
        this.confirmButton.setTag(null);
        this.confirmLabel = (android.widget.TextView) binds[8];
        this.confirmLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        callback0 = new OnClickListener(this, 2);
        // executeBindings gives the cancel card callback1 (id 1) and the confirm card callback0
        // (id 2). A cancel tap therefore hits case 1 and calls action(-1), and a confirm tap hits
        // case 2 and calls action(1).
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks 0x5 and 0x6 and is the listener bit, so the first pass sets the
            // icons, the texts and the listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateLiveDataRegistration here, so there is no field change
        // to track.
        return false;
    }

    @Override
    public void setConfig(MediaPermissionConfig Config) {
        this.config = Config;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, which covers only the text and cancel-visibility updates.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMode(Integer Mode) {
        this.mode = Mode;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5, which covers only the two icons.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String configLabelCancel = null;
        java.lang.Integer mode = this.mode;
        java.lang.String configLabelConfirm = null;
        java.lang.String configNotifyContent = null;
        boolean configShowCancel = false;
        java.lang.String configNotifyTitle = null;
        boolean modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue1 = false;
        boolean modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue2 = false;
        MediaPermissionConfig config = this.config;

        int modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue3 = 0;
        // safeUnbox turns a null mode into 0, so null shows the primary icon as mode 0 does. Mode
        // 1 shows the secondary icon, and any other value, such as 2, hides both.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(mode)
                    modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue3 = safeUnbox(mode);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(mode)) == (1)
                modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue1 = (modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue3) == (1);

                // read (androidx.databinding.ViewDataBinding.safeUnbox(mode)) == (0)
                modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue2 = (modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue3) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null config every text stays null and showCancel stays false, so the
                // labels are cleared and the cancel button is gone.
                if (config != null) {
                    // read config.getNotifyTitle()
                    configNotifyTitle = config.getNotifyTitle();
                    // read config.getNotifyContent()
                    configNotifyContent = config.getNotifyContent();
                    // read config.getShowCancel()
                    configShowCancel = config.getShowCancel();
                    // read config.getLabelCancel()
                    configLabelCancel = config.getLabelCancel();
                    // read config.getLabelConfirm()
                    configLabelConfirm = config.getLabelConfirm();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.shell.ViewUtilsKt.setVisibleOrGone(this.primaryIcon, modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue2);
            app.shell.ViewUtilsKt.setVisibleOrGone(this.secondaryIcon, modeAndroidXDatabindingViewDataBindingSafeUnboxModeGetValue1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelLabel, configLabelCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmLabel, configLabelConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, configNotifyContent);
            app.shell.ViewUtilsKt.setVisibleOrGone(this.cancelButton, configShowCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, configNotifyTitle);
        }
        // The listeners read this.config at tap time, so they are attached once on the
        // full-invalidate pass and not on every config change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(this.callback1);
            this.confirmButton.setOnClickListener(this.callback0);
        }
    }
    @Override
    public final void handleClick(int arg0) {
        MediaPermissionConfig config;
        switch(arg0) {
        case 1: {
            // config
            config = this.config;


            // With no config set, a tap does nothing.
            if (config != null) {

                config.action(-1);
            }
            break;
        }
        case 2: {
            // config
            config = this.config;


            if (config != null) {

                config.action(1);
            }
            break;
        }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/

}
