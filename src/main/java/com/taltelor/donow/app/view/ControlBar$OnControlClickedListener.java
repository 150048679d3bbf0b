package com.taltelor.donow.app.view;

import android.view.View;

/**
 * event is one of ControlBar's EVENT_* codes; control is the button that was clicked.
 */
public interface ControlBar$OnControlClickedListener {
      public void onControlClicked(int event, View control);
   }
