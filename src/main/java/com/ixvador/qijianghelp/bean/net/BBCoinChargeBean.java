/*
 * Holds the two lists of a charge reply. The diamond packs each have an id, a money price and a
 * coin count, all as strings. The payment types each have an id and a name.
 */
package com.ixvador.qijianghelp.bean.net;

import java.util.List;

/** The diamond packs on sale and the ways to pay. */
public class BBCoinChargeBean {
    private List<ChargeBean> chargeList;
    private List<PayTypeBean> payType;

    public List<ChargeBean> getChargeList() {
        return chargeList;
    }

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    public static class ChargeBean {
        /**
         * This is the value ChargeDialog reports under "valueId" when its row is tapped.
         */
        public String id;
        public String money;
        public String coin;
    }

    public static class PayTypeBean {
        public String id;
        public String name;
    }
}
