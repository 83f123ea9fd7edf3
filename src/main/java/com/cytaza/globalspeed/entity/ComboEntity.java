/*
 * Wraps a list of records. Each record has an id, name, sale and monthly prices, sale text and
 * tag, product and service types, and a service duration.
 */
package com.cytaza.globalspeed.entity;

import java.io.Serializable;
import java.util.List;

public class ComboEntity {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Records are Serializable, so one can travel as an Intent extra; every field is a primitive
     * or a String, so the whole record serializes.
     */
    public static class RecordsBean implements Serializable {
        private int id;
        private String name;
        private double salePrice;
        private double saleMonthPrice;
        private String saleText;
        private String saleTag;
        private int productType;
        private int serviceType;
        private int serviceDuration;
        /**
         * select is the only field with a setter, so it is the one value changed after parsing,
         * for example to mark which record is picked.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getSaleMonthPrice() {
            return saleMonthPrice;
        }

        public String getSaleText() {
            return saleText;
        }

        public String getSaleTag() {
            return saleTag;
        }

        public int getProductType() {
            return productType;
        }

        public int getServiceType() {
            return serviceType;
        }

        public int getServiceDuration() {
            return serviceDuration;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
