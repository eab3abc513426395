/*
 * Groups activity data: an end time, an activity entity with a status and a validity day count,
 * and a list of entries that each pair a config entity with a list of rewards. Ownership runs one
 * way: the outer bean owns the activity entity and the entry list, each entry owns its config and
 * reward list, and nothing links back up. All nested types are static and Serializable, so one
 * serialization of the outer bean writes the whole tree. ListBean is also a nested name in other
 * beans, so code using several must qualify it as FirstRechargeBean.ListBean.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class FirstRechargeBean implements Serializable {
    /**
     * Stored as a long and left at 0 until set; no check ties it to any other field.
     */
    private long endTime;
    /**
     * Null until set, so readers must test it before calling getStatus or getValidityDay.
     */
    private WeplayActivityEntityBean weplayActivityEntity;
    private List<ListBean> list;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public WeplayActivityEntityBean getWeplayActivityEntity() {
        return weplayActivityEntity;
    }

    public void setWeplayActivityEntity(WeplayActivityEntityBean weplayActivityEntity) {
        this.weplayActivityEntity = weplayActivityEntity;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class WeplayActivityEntityBean implements Serializable {
        private int status;
        private int validityDay;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getValidityDay() {
            return validityDay;
        }

        public void setValidityDay(int validityDay) {
            this.validityDay = validityDay;
        }
    }

    /**
     * One entry of the list; its config and reward list are independent fields, so either can be
     * null while the other is set.
     */
    public static class ListBean implements Serializable {
        private WeplayActivityConfigEntityBean weplayActivityConfigEntity;
        /**
         * Returned as the same list object that was set, with no copy made.
         */
        private List<ActivityRewardsListBean> activityRewardsList;

        public WeplayActivityConfigEntityBean getWeplayActivityConfigEntity() {
            return weplayActivityConfigEntity;
        }

        public void setWeplayActivityConfigEntity(WeplayActivityConfigEntityBean weplayActivityConfigEntity) {
            this.weplayActivityConfigEntity = weplayActivityConfigEntity;
        }

        public List<ActivityRewardsListBean> getActivityRewardsList() {
            return activityRewardsList;
        }

        public void setActivityRewardsList(List<ActivityRewardsListBean> activityRewardsList) {
            this.activityRewardsList = activityRewardsList;
        }

        public static class WeplayActivityConfigEntityBean implements Serializable {
            /**
             * Both amounts here are Strings while the section bounds below are ints, so a caller
             * comparing them must parse these first.
             */
            private String recommendRechargeAmountAndroid;
            private String packageAmount;
            /**
             * Nothing enforces that the min is at most the max; both read 0 until set.
             */
            private int rechargeSectionMinAndroid;
            private int rechargeSectionMaxAndroid;

            public String getRecommendRechargeAmountAndroid() {
                return recommendRechargeAmountAndroid;
            }

            public void setRecommendRechargeAmountAndroid(String recommendRechargeAmountAndroid) {
                this.recommendRechargeAmountAndroid = recommendRechargeAmountAndroid;
            }

            public String getPackageAmount() {
                return packageAmount;
            }

            public void setPackageAmount(String packageAmount) {
                this.packageAmount = packageAmount;
            }

            public int getRechargeSectionMinAndroid() {
                return rechargeSectionMinAndroid;
            }

            public void setRechargeSectionMinAndroid(int rechargeSectionMinAndroid) {
                this.rechargeSectionMinAndroid = rechargeSectionMinAndroid;
            }

            public int getRechargeSectionMaxAndroid() {
                return rechargeSectionMaxAndroid;
            }

            public void setRechargeSectionMaxAndroid(int rechargeSectionMaxAndroid) {
                this.rechargeSectionMaxAndroid = rechargeSectionMaxAndroid;
            }
        }

        public static class ActivityRewardsListBean implements Serializable {
            private int rewardType;
            private String rewardName;
            private String rewardPicUrl;
            private int rewardNum;
            /**
             * Stored as an int with no unit recorded in this class; it reads 0 both when unset and
             * when set to zero.
             */
            private int effectiveTime;

            public int getRewardType() {
                return rewardType;
            }

            public void setRewardType(int rewardType) {
                this.rewardType = rewardType;
            }

            public String getRewardName() {
                return rewardName;
            }

            public void setRewardName(String rewardName) {
                this.rewardName = rewardName;
            }

            public String getRewardPicUrl() {
                return rewardPicUrl;
            }

            public void setRewardPicUrl(String rewardPicUrl) {
                this.rewardPicUrl = rewardPicUrl;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }

            public int getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(int effectiveTime) {
                this.effectiveTime = effectiveTime;
            }
        }
    }
}
