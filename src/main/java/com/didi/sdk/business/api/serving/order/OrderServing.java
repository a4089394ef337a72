/*
 * Describes a serving order as a set of query methods. It joins the IMServiceProvider.OrderInfo
 * and OrderApi.Order contracts and adds cancel, arrival, payment and sharing status, a timer,
 * start and end points and display text.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface OrderServing
        extends IMServiceProvider.OrderInfo,
        OrderApi.Order {

    int FLAG_ON = 1;
    int FLAG_OFF = 0;
    /**
     * FLAG_DEFAULT equals FLAG_ON, so the default is the on value 1.
     */
    int FLAG_DEFAULT = 1;

    /**
     * Timer attached to the order: whether it has run out, and its length as a long.
     */
    interface Timer {
        public boolean isExpired();

        public long getDuration();
    }

    public int getCancelReason();

    public boolean isSelected();

    public boolean isFirst();

    public boolean isRedirected();

    public boolean isTimeout();

    public boolean isServing();

    public boolean isDriverArrived();

    public boolean isReserved();

    @Override
    public int getState();

    @Override
    public int getMode();

    public boolean isOrderValid();

    public boolean isPaid();

    public String getOrderId();

    public Timer getTimer();

    public boolean isArrived();

    public boolean isCanceled();

    public boolean isFinished();

    public boolean isCallable();

    public boolean isPayRequired();

    public boolean isPassengerOnBoard();

    public boolean isCharged();

    public boolean isSharing();

    public int getPayStatus();

    public MapServiceProvider.Poi getStartPoi();

    public MapServiceProvider.Poi getEndPoi();

    public String getServingText();

}
