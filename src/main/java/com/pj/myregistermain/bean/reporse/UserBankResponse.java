/*
 * Lists the account's bank cards in the inherited envelope. Each row is flat and repeats the
 * bank's id, name and icon address instead of nesting a Bank object as UserBankInfo does.
 */
package com.pj.myregistermain.bean.reporse;

import java.util.List;

/**
 * Response wrapper of the account's bank cards.
 */
public class UserBankResponse extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * A bank card: holder name, number and its bank.
     */
    public static class ObjectBean {
        private String name;
        /**
         * Full card number as sent; nothing here masks it for display.
         */
        private String cardNo;
        private long bankId;
        private String bankName;
        private String bankIconUrl;

        public String getName() {
            return name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public long getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankIconUrl() {
            return bankIconUrl;
        }
    }
}
