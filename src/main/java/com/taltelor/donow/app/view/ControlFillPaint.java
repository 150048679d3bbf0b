/*
 * Solid fill paint, dithered and anti-aliased, taking color and then alpha from a
 * CircularProgress, so mControlAlpha replaces the color's own alpha.
 */
package com.taltelor.donow.app.view;

import android.graphics.Paint;

final class ControlFillPaint extends Paint{



	private CircularProgress progress;
	
	ControlFillPaint(CircularProgress progress){
		this.progress = progress;
		setDither(true);
		setAntiAlias(true);
		setStrokeJoin(Paint.Join.MITER);
		setColor(progress.mControlColor);
		setStyle(Style.FILL);
		setAlpha(progress.mControlAlpha);
	}
	
}
