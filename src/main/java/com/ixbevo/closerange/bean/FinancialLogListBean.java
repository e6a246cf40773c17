/*
 * Read-only ledger line: a nested user with name and avatar, two boxed Integer codes, a BigDecimal
 * amount and a String time.
 */
package com.ixbevo.closerange.bean;

import java.math.BigDecimal;

public class FinancialLogListBean {
    private UserBean user;
    private Integer transactionType;
    private Integer type;
    /**
     * BigDecimal keeps the amount exact; compare with compareTo, since equals also checks scale,
     * so 1.0 and 1.00 differ.
     */
    private BigDecimal money;
    private String createTime;

    public UserBean getUser() {
        return user;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public Integer getType() {
        return type;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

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
