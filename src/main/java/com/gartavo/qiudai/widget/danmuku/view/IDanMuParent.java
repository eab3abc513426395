/*
 * Declares the contract for a container of DanMuModel items: adding at the end or at an index,
 * queue jumping, removal, hiding, sleep and wake control, clearing and release.
 */
package com.gartavo.qiudai.widget.danmuku.view;

import com.gartavo.qiudai.widget.danmuku.model.DanMuModel;

import java.util.List;

public interface IDanMuParent {
    void jumpQueue(List<DanMuModel> danMuList);
    void add(DanMuModel danMuModel);
    void add(int index, DanMuModel danMuModel);
    void remove(DanMuModel danMuModel);
    void addAllTouchListener(List<DanMuModel> danMuList);
    void hideNormalDanMuView(boolean isHide);
    void hideAllDanMuView(boolean isHide);
    void forceSleep();
    void forceWake();
    void lockDraw();
    void clear();
    void release();
    boolean hasCanTouchDanMus();
}
