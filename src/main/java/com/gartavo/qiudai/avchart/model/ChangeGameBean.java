/*
 * Serializable carrier for a list of ChangeGameMemberBean and a nested GameData object whose only
 * content is an int state.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class ChangeGameBean implements Serializable {
    private List<ChangeGameMemberBean> members;
    private GameData data;

    public List<ChangeGameMemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<ChangeGameMemberBean> members) {
        this.members = members;
    }

    public GameData getData() {
        return data;
    }

    public void setData(GameData data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance. It must stay Serializable because the data
     * field is serialized with the outer bean; otherwise writing a ChangeGameBean with non-null
     * data throws NotSerializableException.
     */
    public static class GameData implements Serializable {
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
