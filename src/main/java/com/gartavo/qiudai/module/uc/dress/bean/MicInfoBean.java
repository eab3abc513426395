/*
 * Holds a two-level list with no logic of its own. Each outer DataBean carries an int type, its
 * typeName and a child list of ChildBean items. Each ChildBean carries an id, name, pic and
 * several int and boolean flags. Every getter returns the stored field itself, so a list taken
 * from here is the very list the bean holds, and changes to it show in the bean. All three classes
 * are Serializable, so the whole tree can travel in an Intent or Bundle as long as the lists put
 * in are serializable too.
 */
package com.gartavo.qiudai.module.uc.dress.bean;

import java.io.Serializable;
import java.util.List;

public class MicInfoBean implements Serializable {
    /**
     * Null until set, since nothing here creates an empty list; callers must check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int type;
        private String typeName;
        private List<ChildBean> child;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean implements Serializable {
            private int id;
            private String name;
            private String pic;
            private int level;
            private int maxVipId;
            private int status;
            private int validDays;
            /**
             * Unlike isDress and isChecked, this flag is an int, so it is compared with a number
             * rather than used as a boolean. Nothing here gives its values a meaning.
             */
            private int isOwn;
            private boolean isDress;
            private boolean isChecked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getMaxVipId() {
                return maxVipId;
            }

            public void setMaxVipId(int maxVipId) {
                this.maxVipId = maxVipId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getValidDays() {
                return validDays;
            }

            public void setValidDays(int validDays) {
                this.validDays = validDays;
            }

            public int getIsOwn() {
                return isOwn;
            }

            public void setIsOwn(int isOwn) {
                this.isOwn = isOwn;
            }

            public boolean isDress() {
                return isDress;
            }

            /**
             * By the bean rule for booleans, isDress and setDress form a property called dress,
             * while the field itself is named isDress; anything that maps by field name sees
             * isDress.
             */
            public void setDress(boolean isDress) {
                this.isDress = isDress;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}
