package com.gartavo.qiudai.avchart.mvp.base;

/** What a screen of the room's mvp parts is to what drives it; the lucky draw's view adds its own calls. */
public interface BaseView {
}
