/*
 * Forwards each View click to a ClickHandler together with a sourceId fixed at construction, so
 * one handler can serve many views and tell them apart by id.
 */
package app.listener;

import android.view.View;

/**
 * A click listener of a binding's expression: hands the click with its id to the binding.
 */
public final class BindingClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
