/*
 * Inflates a chosen layout into this FrameLayout, binds its buttons through ButterKnife, and turns
 * button clicks into EVENT_* codes for one registered listener. Construction runs setLayout, which
 * reads the layout id from the ControlBar styleable, and then init, which inflates and injects;
 * init depends on mLayout already being set. Clicks reach onControlClicked through the injector's
 * listeners and are forwarded by sendEvent. toggleState swaps which button groups are visible, and
 * setControlFilter tints single buttons.
 */
package com.taltelor.donow.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.taltelor.donow.app.R;

import java.util.List;

import static butterknife.ButterKnife.apply;

/**
 * Row of control buttons that shows the set matching the current state and
 * reports clicks as EVENT_* codes.
 */
public class ControlBar extends FrameLayout {

   /**
    * Codes passed as the event argument of OnControlClickedListener; onControlClicked maps each
    * button id to one of them.
    */
   public static final int EVENT_RESUME = 0;
   public static final int EVENT_START = 1;
   public static final int EVENT_PAUSE = 2;
   public static final int EVENT_CANCEL = 3;
   public static final int EVENT_SNOOZE = 4;
   public static final int EVENT_REMINDER = 5;
   public static final int EVENT_REPEAT = 6;
   public static final int EVENT_AUTO_LOOP = 7;
   public static final int EVENT_ROUTINE_SCHEDULE = 8;
   public static final int EVENT_FULLSCREEN = 9;

   /**
    * Codes for toggleState; a value outside 0 to 3 matches no case and changes no visibility.
    */
   public static final int STATE_STOPPED = 0;
   public static final int STATE_STARTED = 1;
   public static final int STATE_PAUSED = 2;
   public static final int STATE_ROUTINE = 3;

   @InjectView(R.id.control_fullscreen) @Optional ImageButton fullscreenBtn;
   /**
    * Groups overlap: control_start is in stoppedControls and routineControls, control_cancel in
    * startedControls and pausedControls.
    */
   @InjectViews({R.id.control_auto_loop, R.id.control_repeat}) @Optional List<ImageButton> modeControls;
   @InjectViews({R.id.control_start, R.id.control_reminder}) @Optional List<ImageButton> stoppedControls;
   @InjectViews({R.id.control_cancel, R.id.control_pause, R.id.control_snooze}) @Optional List<ImageButton> startedControls;
   @InjectViews({R.id.control_resume, R.id.control_cancel}) @Optional List<ImageButton> pausedControls;
   @InjectViews({R.id.control_start, R.id.control_routine_sched}) @Optional List<ImageButton> routineControls;

   private int mLayout = R.layout.control_bar;
   private ControlBar.OnControlClickedListener mListener;

   public ControlBar(Context context) {
      this(context, null);
   }

   public ControlBar(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ControlBar(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      setLayout(context, attrs);
      init();
   }

   private void init() {
      if(mLayout == 0){
         mLayout = R.layout.control_bar;
      }
      // With this bar as root, inflate attaches the layout and returns this, so ButterKnife binds
      // fields and click listeners on the bar itself.
      ButterKnife.inject(inflate(getContext(), mLayout, this));
   }

   private void sendEvent(int event, View button){
      // Clicks arriving before setOnControlClickedListener, or after it is given null, are
      // dropped.
      if(mListener != null) mListener.onControlClicked(event, button);
   }

   private void setLayout(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ControlBar, 0, 0);
      try {
         // first attribute of the ControlBar styleable: the layout to inflate
         mLayout = array.getResourceId(0, R.layout.control_bar);
      } finally {
         // Recycling in finally frees the TypedArray even when reading the attribute throws.
         array.recycle();
      }
   }

   public View getRoutineScheduleBtn(){ return routineControls.get(1); }

   @OnClick({R.id.control_repeat, R.id.control_start, R.id.control_cancel, R.id.control_snooze, R.id.control_reminder,
           R.id.control_auto_loop, R.id.control_pause, R.id.control_resume, R.id.control_routine_sched, R.id.control_fullscreen})
   @Optional
   public void onControlClicked(View button){
      // Only the view id decides the event; for example a click on control_cancel sends
      // EVENT_CANCEL, 3, and an id with no case sends nothing.
      switch (button.getId()){
         case R.id.control_resume:
            sendEvent(EVENT_RESUME, button);
            break;
         case R.id.control_repeat:
            sendEvent(EVENT_REPEAT, button);
            break;
         case R.id.control_snooze:
            sendEvent(EVENT_SNOOZE, button);
            break;
         case R.id.control_cancel:
            sendEvent(EVENT_CANCEL, button);
            break;
         case R.id.control_auto_loop:
            sendEvent(EVENT_AUTO_LOOP, button);
            break;
         case R.id.control_reminder:
            sendEvent(EVENT_REMINDER, button);
            break;
         case R.id.control_pause:
            sendEvent(EVENT_PAUSE, button);
            break;
         case R.id.control_start:
            sendEvent(EVENT_START, button);
            break;
         case R.id.control_routine_sched:
            sendEvent(EVENT_ROUTINE_SCHEDULE, button);
            break;
         case R.id.control_fullscreen:
            sendEvent(EVENT_FULLSCREEN, button);
            break;
      }
   }

   /**
    * Tints by id: control_auto_loop or control_repeat is found by scanning modeControls,
    * control_fullscreen uses fullscreenBtn, and any other id is ignored.
    */
   public void setControlFilter(int viewId, int color){
      switch (viewId){
         case R.id.control_auto_loop:
         case R.id.control_repeat:
            // Null entries are skipped and only the button whose id equals viewId is tinted, so
            // the other mode button keeps its filter.
            if(modeControls != null && modeControls.size() != 0){
               for(ImageButton b : modeControls){
                  if(b != null && b.getId() == viewId){
                     b.setColorFilter(color);
                  }
               }
            }
            break;
         case R.id.control_fullscreen:
            if(fullscreenBtn != null) fullscreenBtn.setColorFilter(color);
            break;
      }
   }

   /**
    * Holds one listener; a new call replaces the previous one.
    */
   public void setOnControlClickedListener(ControlBar.OnControlClickedListener listener){
      this.mListener = listener;
   }

   public void toggleState(int state){
      switch (state){
         case STATE_STOPPED:
            // Every branch hides the other groups first and shows its own last, so a button shared
            // by two groups, such as control_start, ends up visible.
            apply(startedControls, VISIBILITY, View.GONE);
            apply(pausedControls, VISIBILITY, View.GONE);
            apply(routineControls, VISIBILITY, View.GONE);
            apply(stoppedControls, VISIBILITY, View.VISIBLE);
            break;
         case STATE_STARTED:
            apply(stoppedControls, VISIBILITY, View.GONE);
            apply(pausedControls, VISIBILITY, View.GONE);
            apply(routineControls, VISIBILITY, View.GONE);
            apply(startedControls, VISIBILITY, View.VISIBLE);
            break;
         case STATE_PAUSED:
            apply(stoppedControls, VISIBILITY, View.GONE);
            apply(startedControls, VISIBILITY, View.GONE);
            apply(routineControls, VISIBILITY, View.GONE);
            apply(pausedControls, VISIBILITY, View.VISIBLE);
            break;
         case STATE_ROUTINE:
            apply(stoppedControls, VISIBILITY, View.GONE);
            apply(startedControls, VISIBILITY, View.GONE);
            apply(pausedControls, VISIBILITY, View.GONE);
            // Only this branch changes modeControls and fullscreenBtn, and no branch here makes
            // them visible again.
            apply(modeControls, VISIBILITY, View.GONE);
            if(fullscreenBtn != null) fullscreenBtn.setVisibility(View.GONE);
            apply(routineControls, VISIBILITY, View.VISIBLE);
            break;
      }
   }
   /**
    * Setter for ButterKnife.apply that gives each view the passed View visibility constant; the
    * index is ignored.
    */
   static final ButterKnife.Setter<View, Integer> VISIBILITY = new ButterKnife.Setter<View, Integer>() {
      @Override public void set(View view, Integer value, int index) {
         view.setVisibility(value);
      }
   };

    /**
     * Called with an EVENT_* code and the view that was clicked.
     */
    public interface OnControlClickedListener {
          public void onControlClicked(int event, View control);
       }
}
