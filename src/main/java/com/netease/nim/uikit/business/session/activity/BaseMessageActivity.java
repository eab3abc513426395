/*
 * Base of the chat screens. onCreate sets the subclass's layout and toolbar, then reads the
 * session account and customization from the Intent extras "account" and "customization". It then
 * asks the subclass for its MessageFragment and places it in the container that the fragment
 * names. Subclasses also supply the sensor, closing and room-switching hooks that other code calls
 * on the screen.
 */
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.activity.UI;

/**
 * The base of the chat screens: the session's account and customization from the Intent, and
 * the chat's MessageFragment (made by the screen) in the screen's container.
 */
public abstract class BaseMessageActivity extends UI {

    /**
     * Null when the Intent carries no "account" extra.
     */
    protected String sessionId;
    protected SessionCustomization customization;
    protected MessageFragment messageFragment;

    /** The chat's message list and input, with its container id set. */
    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    /** Whether voice may switch to the earpiece near the ear; the app's chats play no voice. */
    protected abstract boolean enableSensor();

    /** Closes the chat (for a card that leaves it). */
    public abstract void doFinish();

    /** Asks the open voice room to close before another one opens. */
    public abstract void switchLiveRoom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in before initToolBar, so a subclass can find its toolbar views.
        setContentView(getContentViewId());
        initToolBar();
        // Read before fragment() runs, so a subclass can pass sessionId and customization into the
        // fragment it builds.
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        messageFragment = fragment();
        // fragment() must have set the container id, or the fragment has nowhere valid to go.
        switchFragmentContent(messageFragment.getContainerId(), messageFragment);
    }
}
