/*
 * A plain serializable record of one magic emoji or sticker. It holds an id, which MagicPickerView
 * passes to onMagicSelected, a name the pickers show and EmoticonPickerView tags as "[name]", a
 * picture reference and a local flag. Fields start as null or false until set.
 */
package com.netease.nim.uikit.business.session.module;

import java.io.Serializable;

public class MagicBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private boolean local;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
