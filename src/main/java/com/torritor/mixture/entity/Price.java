/*
 * Holds two Currency groups, avg and last, each carrying one String amount per currency-code
 * field. Price only holds references; reading an amount goes through getAvg() and then a Currency
 * getter.
 */
package com.torritor.mixture.entity;

public class Price {

    private Currency avg;
    private Currency last;

    public Currency getAvg() {
        return avg;
    }

    public void setAvg(Currency avg) {
        this.avg = avg;
    }

    /**
     * Currency is a non-static inner class, so every instance is bound to an enclosing Price.
     * Outside code must create it as price.new Currency(), and any reflective instantiation also
     * needs the outer instance.
     */
    public class Currency {
        /**
         * Amounts are Strings with no parsing, so numeric conversion and formatting fall to the
         * caller. Any code left unset stays null.
         */
        private String BRL;
        private String EUR;
        private String GBP;
        private String HKD;
        private String RMB;
        private String RUB;
        private String USD;

        public String getBRL() {
            return BRL;
        }

        public String getEUR() {
            return EUR;
        }

        public String getGBP() {
            return GBP;
        }

        public String getHKD() {
            return HKD;
        }

        public String getRMB() {
            return RMB;
        }

        public String getRUB() {
            return RUB;
        }

        public String getUSD() {
            return USD;
        }

        public void setBRL(String BRL) {
            this.BRL = BRL;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }

        public void setGBP(String GBP) {
            this.GBP = GBP;
        }

        public void setHKD(String HKD) {
            this.HKD = HKD;
        }

        public void setRMB(String RMB) {
            this.RMB = RMB;
        }

        public void setRUB(String RUB) {
            this.RUB = RUB;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }
    }
}
