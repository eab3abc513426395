/*
 * Tab entry whose name and showBga flag are fixed at construction, since there are no setters.
 */
package com.gartavo.qiudai.main.model;

public class GangUpRoomTabBean {
    private String name = "";
    private boolean showBga = false;

    /**
     * Leaves showBga false; the "" initializer is overwritten, so a null argument leaves name
     * null.
     */
    public GangUpRoomTabBean(String name){
        this.name = name;
    }
    public GangUpRoomTabBean(String name, boolean showBga){
        this.name = name;
        this.showBga = showBga;
    }

    public String getName() {
        return name;
    }

    public boolean isShowBga() {
        return showBga;
    }
}
