/*
 * Application subclass. On creation it passes the kiip_key and kiip_secret string resources to
 * me.lorlato.internal.i.i.a, hands that result to me.kiip.a.a.a, and loads the pref_general
 * defaults. getTracker supplies Analytics trackers, for example to FullscreenActivity.
 */
package com.taltelor.donow.app;

import android.preference.PreferenceManager;

import com.activeandroid.app.Application;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class DoNow extends Application {

   public synchronized Tracker getTracker() {
      // Each call builds a new Tracker from the global_tracker configuration; none is cached.
      return GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
   }

   @Override
   public void onCreate() {
      super.onCreate();
      me.kiip.a.a.a(me.lorlato.internal.i.i.a(this, this.getResources().getString(R.string.kiip_key), this.getResources().getString(R.string.kiip_secret)));

      // With readAgain false, defaults are applied only if they were never applied before, so
      // existing user values stay.
      PreferenceManager.setDefaultValues(this.getApplicationContext(), R.xml.pref_general, false);
   }
}
