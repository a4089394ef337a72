/*
 * Lets navigation code pull session context on demand: driver, order and city identifiers, plus
 * the hosting Android Activity.
 */
package com.didi.nav.sdk.driver;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

public interface NavInfoProvider {
    public String getDriverId();

    public int getNavType();

    public String getOrderId();

    public String getCityId();

    public FixInfo getFixInfo();

    public String getTicket();

    public String getPhoneNumber();

    public Activity getActivity();
}
