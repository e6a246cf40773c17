/*
 * Summarizes the claims on a red envelope. It holds a list of claim entries, each with the
 * claimer's nickname and avatar, the date and the amount. It also holds totals for the claim count
 * and the money, each split into remaining and frozen parts.
 */
package com.ixbevo.closerange.bean;

import java.util.List;

public class RedEnvelopeReceiveDetailInfoBean {
    private List<DataBean> data;
    /**
     * num, surplusNum, frozenNum, money and surplusMoney are boxed, so any of them may be null;
     * unboxing a null one throws NullPointerException.
     */
    private Integer num;
    private Integer surplusNum;
    private Integer frozenNum;
    /**
     * Amounts are binary doubles, so arithmetic on them can show rounding error, such as 0.1 + 0.2
     * giving 0.30000000000000004; format them before showing them.
     */
    private Double money;
    private Double surplusMoney;
    /**
     * The only primitive total, so it reads 0.0 when never filled instead of null.
     */
    private double frozenMoney;

    public List<DataBean> getData() {
        return data;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }

    public Integer getFrozenNum() {
        return frozenNum;
    }

    public Double getMoney() {
        return money;
    }

    public Double getSurplusMoney() {
        return surplusMoney;
    }

    public double getFrozenMoney() {
        return frozenMoney;
    }

    public static class DataBean {
        private UserBean user;
        private String createdate;
        private Double money;

        public UserBean getUser() {
            return user;
        }

        public String getCreatedate() {
            return createdate;
        }

        public Double getMoney() {
            return money;
        }

        /**
         * A separate nested type from ReviewBean.UserBean, although it has the same two fields.
         */
        public static class UserBean {
            private String nickName;
            private String avatarUrl;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }
        }
    }
}
