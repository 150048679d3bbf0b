/*
 * Configures a dithered, anti-aliased stroke paint with butt caps and bevel joins, leaving color
 * and stroke width unset here.
 */
package com.taltelor.donow.app.view;

import android.graphics.Paint;

final class ProgressStrokePaint extends Paint {

    ProgressStrokePaint(CircularProgress p) {
        this.setDither(true);
        this.setStyle(Paint.Style.STROKE);
        this.setStrokeCap(Paint.Cap.BUTT);
        this.setStrokeJoin(Paint.Join.BEVEL);
        this.setAntiAlias(true);
    }
}
