/*
 * Reacts to the Saripaar validator for a TaskEditController's form. On failure it shows the rule's
 * message as an error on the focused EditText, or as a toast for other views. On success it hides
 * the keyboard, copies name and notes into mTask, sends the task as a Bundle to
 * TaskHandlerService.taskValidated and leaves edit mode.
 */
package com.taltelor.donow.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.taltelor.donow.app.service.TaskHandlerService;

final class TaskValidationListener implements Validator.ValidationListener {
   private TaskEditController controller;

   TaskValidationListener(TaskEditController controller) {
      this.controller = controller;
   }

   @Override
   public final void onValidationFailed(View view, Rule<?> rule) {
      String message = rule.getFailureMessage();
      if(view instanceof EditText) {
         view.requestFocus();
         ((EditText)view).setError(message);
      } else {
         Toast.makeText(this.controller.mActivity, message, Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public final void onValidationSucceeded() {
      ((InputMethodManager)this.controller.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.controller.mViewHolder.nameEdit.getWindowToken(), 0);
      this.controller.mViewHolder.nameEdit.setError(null);
      this.controller.mTask.name = this.controller.mViewHolder.nameEdit.getText().toString();
      this.controller.mTask.note = this.controller.mViewHolder.notesEdit.getText().toString();
      Bundle taskBundle = this.controller.mTask.toBundle();
      // The bucket goes into the bundle as its id under "bucket".
      taskBundle.putLong("bucket", this.controller.mTask.bucket.getId().longValue());
      TaskHandlerService.taskValidated(this.controller.mActivity.getApplicationContext(), taskBundle, false);
      // Edit mode ends only after the task has been handed to the service.
      this.controller.setEditMode(false);
   }
}
