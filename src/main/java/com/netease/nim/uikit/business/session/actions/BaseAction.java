package com.netease.nim.uikit.business.session.actions;

import java.io.Serializable;

/**
 * An entry of an input panel's "more" actions (the voice room's panel has none).
 */
public abstract class BaseAction implements Serializable {
}
