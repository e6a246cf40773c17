/*
 * Read-only settings record: four String values and a list of condition groups, each holding
 * title, titleValue and a list of FilterBean options with a name, a value and a select flag. These
 * classes have getters only: nothing in them sets a field.
 */
package com.ixbevo.closerange.bean;

import java.util.List;

public class AdFilterBean {
    /**
     * Kept as String, so any numeric use needs parsing and a null check.
     */
    private String APPMeiRenGuangGaoShiJiJinE;
    private String APPMeiRenGuangGaoJinE;
    private String HongBaoFuGaiFanWei;
    private String HongBaoZuiXiaoGeShu;
    /**
     * May be null; there is no empty-list default as in ListBean.
     */
    private List<GuangGaoLingQuTiaoJianBean> GuangGaoLingQuTiaoJian;

    public String getAPPMeiRenGuangGaoShiJiJinE() {
        return APPMeiRenGuangGaoShiJiJinE;
    }

    public String getAPPMeiRenGuangGaoJinE() {
        return APPMeiRenGuangGaoJinE;
    }

    public String getHongBaoFuGaiFanWei() {
        return HongBaoFuGaiFanWei;
    }

    public String getHongBaoZuiXiaoGeShu() {
        return HongBaoZuiXiaoGeShu;
    }

    public List<GuangGaoLingQuTiaoJianBean> getGuangGaoLingQuTiaoJian() {
        return GuangGaoLingQuTiaoJian;
    }

    public static class GuangGaoLingQuTiaoJianBean {
        private String title;
        private String titleValue;
        private List<FilterBean> filter;

        public String getTitle() {
            return title;
        }

        public String getTitleValue() {
            return titleValue;
        }

        public List<FilterBean> getFilter() {
            return filter;
        }

        public static class FilterBean {
            private String filterName;
            private String filterValue;
            /**
             * False unless the data sets it, and with no setter the choice cannot be changed
             * through this class.
             */
            private boolean select;

            public String getFilterName() {
                return filterName;
            }

            public String getFilterValue() {
                return filterValue;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
