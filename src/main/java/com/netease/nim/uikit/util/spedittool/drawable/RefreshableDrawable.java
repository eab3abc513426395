/*
 * Contract for a drawable that redraws on an interval and manages its own Drawable.Callback
 * registrations.
 */
package com.netease.nim.uikit.util.spedittool.drawable;

import android.graphics.drawable.Drawable;

@Deprecated
public interface RefreshableDrawable {
  int getInterval();
  void addCallback(Drawable.Callback callback);
  boolean canRefresh();
  void removeCallback(Drawable.Callback callback);
}
