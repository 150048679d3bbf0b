/*
 * Dithered, anti-aliased stroke paint with flat butt caps and bevel joins; its color and stroke
 * width are not set here.
 */
package com.taltelor.donow.app.view;

import android.graphics.Paint;

final class ProgressOutlinePaint extends Paint {
    ProgressOutlinePaint(CircularProgress p) {
        this.setDither(true);
        this.setStyle(Paint.Style.STROKE);
        this.setStrokeCap(Paint.Cap.BUTT);
        this.setStrokeJoin(Paint.Join.BEVEL);
        this.setAntiAlias(true);
    }
}
