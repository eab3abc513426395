/*
 * Holds a list of room entries, each with a room id, name, roleId, lock status, password, owner
 * list, and three nested blocks: extra info, creator info and audit status. Extra info nests a
 * background object, so a background name is reached by getExtInfo().getBackground().getB_name(),
 * and every step can be null. All nested classes are static and Serializable, so serializing the
 * outer bean writes the whole tree, including the password String.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class RoomListBean implements Serializable {
    /**
     * Null until set and returned by reference, so callers share the list with this bean.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String roomid;
        private String name;
        private int roleId;
        /**
         * Nothing here ties password to lockStatus; each is set on its own.
         */
        private int lockStatus;
        private String password;
        /**
         * Owner ids are Strings here while CreatorInfoBean keeps its uid as a long, so comparing
         * an owner with the creator needs a conversion.
         */
        private List<String> owners;
        private ExtInfoBean extInfo;
        private CreatorInfoBean creatorInfo;
        /**
         * Null until set; callers need a null check before reading its status or url.
         */
        private AuditStatusVoBean auditStatusVo;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public List<String> getOwners() {
            return owners;
        }

        public void setOwners(List<String> owners) {
            this.owners = owners;
        }

        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public CreatorInfoBean getCreatorInfo() {
            return creatorInfo;
        }

        public void setCreatorInfo(CreatorInfoBean creatorInfo) {
            this.creatorInfo = creatorInfo;
        }

        public AuditStatusVoBean getAuditStatusVo() {
            return auditStatusVo;
        }

        public void setAuditStatusVo(AuditStatusVoBean auditStatusVo) {
            this.auditStatusVo = auditStatusVo;
        }

        public static class ExtInfoBean implements Serializable {
            private int ctype;
            /**
             * ctype, ptype and soundQualityType are ints stored as given, with no mapping in this
             * class.
             */
            private int ptype;
            private int soundQualityType;
            private String icon;
            private BackgroundBean background;

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public int getPtype() {
                return ptype;
            }

            public void setPtype(int ptype) {
                this.ptype = ptype;
            }

            public int getSoundQualityType() {
                return soundQualityType;
            }

            public void setSoundQualityType(int soundQualityType) {
                this.soundQualityType = soundQualityType;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public BackgroundBean getBackground() {
                return background;
            }

            public void setBackground(BackgroundBean background) {
                this.background = background;
            }

            public static class BackgroundBean implements Serializable {
                /**
                 * Accessors getB_name and setB_name keep the underscore, so the JavaBeans property
                 * is named b_name.
                 */
                private String b_name;

                public String getB_name() {
                    return b_name;
                }

                public void setB_name(String b_name) {
                    this.b_name = b_name;
                }
            }
        }

        public static class CreatorInfoBean implements Serializable {
            /**
             * A primitive long, so it reads 0 when unset rather than null, and that cannot be told
             * apart from an explicit 0.
             */
            private long uid;

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }
        }

        public static class AuditStatusVoBean implements Serializable {
            /**
             * status is an int and url a String; they default to 0 and null and are set
             * independently.
             */
            private int status;
            private String url;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
