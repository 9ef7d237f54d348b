/*
 * Gives each application a fixed integer identifier as a public static final int that callers read
 * without an instance; no two constants share a value.
 */
package com.valsalio.util.constants;

/**
 * Declared abstract so it cannot be instantiated directly; it holds only constants.
 */
public abstract class Applications
{
    /**
     * These are compile-time constants, so their values are copied into calling classes when those
     * compile; changing a number means recompiling the callers.
     */
    public static final int CAPSTOCK_MANAGER    = 1;
    public static final int CATS                = 2;
    public static final int PROJECT_TRACKING_SYSTEM = 3;
    public static final int WATCH_DOG = 4;
    public static final int SECURITY_SERVICES_ADMIN_APP = 5;
    public static final int FUND_ON_FUND = 6;
    /**
     * Numbering jumps from 6 to 13; no constant here takes 7 through 12.
     */
    public static final int FUND_PRICE_COLLECTOR = 13;
    public static final int NEW_APP = 14;
    public static final int TEST_APP = 15;
    public static final int FUND_PRICE_REPORTER = 16;
    public static final int CLIENT_SCORE_CARD = 17;
    public static final int UTAM_VPD = 18;
    public static final int NAV_ALERT_DATA = 19;
    public static final int BUSINESS_INTELLIGENCE = 20;
    public static final int DEFERRED_LOSS = 21;
    public static final int POOLED_FUND_REPORTING = 22;
    public static final int DATA_EXTRACTOR = 23;
    public static final int BOND_RECON = 24;
    public static final int PRICING_RECON = 25;
    public static final int OTPPB_COLLATERAL_TRACKING = 26;
    public static final int OTPPB_CASH_POSTING_SYSTEM = 27;
    public static final int EXPENSE_REBATE = 28;
    public static final int PERFORMANCE_REPORTING = 29;
    public static final int SECURITIES_LENDING = 30;
    public static final int FUNDATA = 31;
    public static final int FUNDATA_CLONE = 32;
    public static final int PRI_CFDS = 33;
    public static final int TRANSFER_AGENT = 34;
    public static final int NAV_TRACK = 35;

}
