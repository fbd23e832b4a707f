/*
 * A dialog built from a layout resource whose listed child views send their clicks to one
 * listener, along with the dialog itself so the handler can dismiss it. The layout, the cancelable
 * flag and the click wiring are applied in onCreate, which runs when the dialog is first shown.
 * The listener can therefore be set at any time before a click.
 */
package com.zd.videocut.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog made from a layout; clicks on the views listed in ids go to the
 * OnCenterItemClickListener.
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {
    private int layoutResID;
    private int[] listenedItems;
    private boolean cancelable;
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(ServiceDialog dialog, View view);
    }

    public ServiceDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.cancelable = cancelable;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        setCancelable(cancelable);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks on the listed views do nothing.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
