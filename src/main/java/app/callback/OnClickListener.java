package app.callback;

import android.view.View;

/**
 * A click listener of a binding: each click goes to the binding's handleClick with the id the
 * listener was made with.
 */
public final class OnClickListener implements View.OnClickListener {
    public interface Listener {
        void handleClick(int sourceId);
    }

    final Listener listener;
    final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId);
    }
}
