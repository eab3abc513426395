/*
 * Base fragment that tracks its own teardown, holds the id of the container UI.switchContent shows
 * it in, and offers a main-thread handler and view helpers.
 */
package com.netease.nim.uikit.common.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: view lookup in the fragment's view, toasts, and whether the
 * fragment is gone (its callbacks may come after).
 */
public abstract class TFragment extends Fragment {
    /**
     * Set after super.onDestroy and never reset, so async callbacks can check isDestroyed before
     * touching views.
     */
    private boolean destroyed;
    /**
     * Stays 0 until setContainerId is called.
     */
    private int containerId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The view of the screen this fragment is shown in (see UI.switchContent).
     */
    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Shown on the application context, so a toast after the fragment has gone is still safe.
     */
    protected void showToast(String text) {
        // A detached fragment has no context, so nothing is shown.
        if (getContext() != null) {
            Toast.makeText(getContext().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        // getView() is null before onCreateView and after onDestroyView, so call this only while
        // the view exists.
        return (T) getView().findViewById(resId);
    }

    /** A handler on the main thread, for the fragment's delayed work. */
    protected final Handler getHandler() {
        return handler;
    }
}
