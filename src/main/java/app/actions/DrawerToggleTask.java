/*
 * Opens or closes the start-edge drawer of the IndexActivity's drawer layout, chosen by mode when
 * the task runs. Mode 0 closes all drawers, but only if a start drawer exists and is open. Any
 * other mode opens the start drawer and throws IllegalArgumentException when there is none.
 */
package app.actions;

import android.view.Gravity;
import android.view.View;

import maker.core.MKDrawLayout;

import site.evvevel.www.IndexActivity;

public final class DrawerToggleTask implements Runnable {
    public final IndexActivity activity;

    /**
     * 0 closes the drawers; any other value opens the start drawer.
     */
    public final int mode;

    public DrawerToggleTask(IndexActivity indexActivity, int mode) {
        this.mode = mode;
        this.activity = indexActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                View view = this.activity.getDrawerView().findDrawerWithGravity(Gravity.START);
                // A missing or already closed start drawer makes mode 0 do nothing, while the open
                // path throws instead.
                if (view != null && this.activity.getDrawerView().isDrawerOpen(view)) {
                    this.activity.getDrawerView().closeDrawers();
                }
                return;
            }
            default: {
                MKDrawLayout drawer = this.activity.getDrawerView();
                View view = drawer.findDrawerWithGravity(Gravity.START);
                if (view == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + MKDrawLayout.gravityToString(Gravity.START));
                }
                drawer.openDrawer(view);
                return;
            }
        }
    }
}
