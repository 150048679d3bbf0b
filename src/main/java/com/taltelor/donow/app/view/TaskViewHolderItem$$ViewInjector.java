/*
 * Assigns each public view field of a TaskViewHolderItem from the views under source, one optional
 * lookup per field, so a layout without an id leaves that field null instead of throwing. Holders
 * built from layouts that carry only some of these views therefore still bind. Two lists then
 * group views by id for bulk changes, and reset nulls every field inject sets.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TaskViewHolderItem$$ViewInjector<T extends com.taltelor.donow.app.view.TaskViewHolderItem> implements Injector<T> {
  /**
   * finder supplies the lookup strategy for source; target only receives the found views.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    // castView narrows the found view to the field's type; a missing view stays null.
    target.notes = finder.castView(
        finder.findOptionalView(source, 2131427564, null), 2131427564, "field 'notes'");
    // notesContainer, notesScroller, saveBtn and timeLeft are plain View fields, so they take the
    // lookup result without castView.
    target.notesContainer = finder.findOptionalView(source, 2131427462, null);
    target.notesScroller = finder.findOptionalView(source, 2131427588, null);
    target.nameEdit = finder.castView(
        finder.findOptionalView(source, 2131427587, null), 2131427587, "field 'nameEdit'");
    target.durationEdit = finder.castView(
        finder.findOptionalView(source, 2131427569, null), 2131427569, "field 'durationEdit'");
    target.timeSpentEdit = finder.castView(
        finder.findOptionalView(source, 2131427590, null), 2131427590, "field 'timeSpentEdit'");
    target.notesEdit = finder.castView(
        finder.findOptionalView(source, 2131427589, null), 2131427589, "field 'notesEdit'");
    target.saveBtn = finder.findOptionalView(source, 2131427461, null);
    target.name = finder.castView(
        finder.findOptionalView(source, 2131427521, null), 2131427521, "field 'name'");
    target.duration = finder.castView(
        finder.findOptionalView(source, 2131427561, null), 2131427561, "field 'duration'");
    target.timeLeft = finder.findOptionalView(source, 2131427446, null);
    target.timeSpent = finder.castView(
        finder.findOptionalView(source, 2131427560, null), 2131427560, "field 'timeSpent'");
    target.timeLeftHours10 = finder.castView(
        finder.findOptionalView(source, 2131427449, null), 2131427449, "field 'timeLeftHours10'");
    target.timeLeftMinutes10 = finder.castView(
        finder.findOptionalView(source, 2131427451, null), 2131427451, "field 'timeLeftMinutes10'");
    target.timeLeftSeconds10 = finder.castView(
        finder.findOptionalView(source, 2131427453, null), 2131427453, "field 'timeLeftSeconds10'");
    target.startTime = finder.castView(
        finder.findOptionalView(source, 2131427562, null), 2131427562, "field 'startTime'");
    target.endTime = finder.castView(
        finder.findOptionalView(source, 2131427458, null), 2131427458, "field 'endTime'");
    target.timeProgress = finder.castView(
        finder.findOptionalView(source, 2131427563, null), 2131427563, "field 'timeProgress'");
    target.timeLeftHours100 = finder.castView(
        finder.findOptionalView(source, 2131427448, null), 2131427448, "field 'timeLeftHours100'");
    target.timeLeftMinutes100 = finder.castView(
        finder.findOptionalView(source, 2131427450, null), 2131427450, "field 'timeLeftMinutes100'");
    target.timeLeftSeconds100 = finder.castView(
        finder.findOptionalView(source, 2131427452, null), 2131427452, "field 'timeLeftSeconds100'");
    // Entries repeat ids already bound to single fields, so the same view is reachable both ways;
    // only the first id, 2131427460, has no single field.
    target.displayFields = Finder.listOf(
        finder.<View>findOptionalView(source, 2131427460, "field 'displayFields'"), 
        finder.<View>findOptionalView(source, 2131427521, "field 'displayFields'"), 
        finder.<View>findOptionalView(source, 2131427561, "field 'displayFields'"), 
        finder.<View>findOptionalView(source, 2131427560, "field 'displayFields'"), 
        finder.<View>findOptionalView(source, 2131427564, "field 'displayFields'"), 
        finder.<View>findOptionalView(source, 2131427588, "field 'displayFields'"));
    // No id here also appears in displayFields, so a visibility change applied to one list never
    // reaches a view of the other; list order follows the arguments.
    target.editFields = Finder.listOf(
        finder.<View>findOptionalView(source, 2131427587, "field 'editFields'"), 
        finder.<View>findOptionalView(source, 2131427461, "field 'editFields'"), 
        finder.<View>findOptionalView(source, 2131427569, "field 'editFields'"), 
        finder.<View>findOptionalView(source, 2131427589, "field 'editFields'"), 
        finder.<View>findOptionalView(source, 2131427590, "field 'editFields'"));
  }

  /**
   * Nulls all 23 fields inject assigned, 21 single views and both lists; the views themselves and
   * their state are left as they are.
   */
  @Override public void reset(T target) {
    target.notes = null;
    target.notesContainer = null;
    target.notesScroller = null;
    target.nameEdit = null;
    target.durationEdit = null;
    target.timeSpentEdit = null;
    target.notesEdit = null;
    target.saveBtn = null;
    target.name = null;
    target.duration = null;
    target.timeLeft = null;
    target.timeSpent = null;
    target.timeLeftHours10 = null;
    target.timeLeftMinutes10 = null;
    target.timeLeftSeconds10 = null;
    target.startTime = null;
    target.endTime = null;
    target.timeProgress = null;
    target.timeLeftHours100 = null;
    target.timeLeftMinutes100 = null;
    target.timeLeftSeconds100 = null;
    target.displayFields = null;
    target.editFields = null;
  }
}
