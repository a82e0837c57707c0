/*
 * Holds the account reply nested as response.data. Balances, points, level and experience are kept
 * as Strings, and tickets as a list of TicketBean. Response and Data are non-static inner classes,
 * so each holds a hidden reference to its enclosing object. That is why every enclosing class must
 * also be Serializable for the chain to serialize.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

/**
 * Account reply: balances, tickets, points and level. Bundled as "account", so Response and Data
 * are Serializable too.
 */
public class ResAccountBean implements Serializable {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public class Response implements Serializable {

        private Data data;

        public Data getData() {
            return data;
        }

        public class Data implements Serializable {

            /**
             * Balances are text, so parse them before comparing or adding.
             */
            private String available_balance;
            private String total_balance;
            /**
             * Serializing Data also serializes this list, so its TicketBean elements must be
             * serializable too.
             */
            private List<TicketBean> ticket;
            private String integral;
            private String allow_buy;
            private String level;
            private String exp;
            private String upgrade_exp;
            private String head_img;

            public String getAvailable_balance() {
                return available_balance;
            }

            public String getTotal_balance() {
                return total_balance;
            }

            public List<TicketBean> getTicket() {
                return ticket;
            }

            public String getIntegral() {
                return integral;
            }

            public String getAllow_buy() {
                return allow_buy;
            }

            public String getLevel() {
                return level;
            }

            public String getExp() {
                return exp;
            }

            public String getUpgrade_exp() {
                return upgrade_exp;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
