/*
 * A base class carrying an int type code that stays 0 until a subclass calls setType; code outside
 * the package and its subclasses can only read it.
 */
package com.didi.nav.driving.glidewrapper;

/**
 * A bitmap transformation named by its type code, so the image loader behind the wrapper can tell
 * which one to apply.
 */
public abstract class BitmapTransformationWrapper {
    private int type;

    public int getType() {
        return type;
    }

    protected void setType(int type) {
        this.type = type;
    }
}
