package com.taltelor.donow.app;

import android.view.KeyEvent;
import android.view.View;

final class TaskEditKeyListener implements View.OnKeyListener {
   private TaskEditController controller;

   TaskEditKeyListener(TaskEditController controller) {
      this.controller = controller;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
      boolean handled = true;
      // Validation runs only when the enter key is released; any other event returns false
      // so default handling continues.
      if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
         this.controller.validate();
      } else {
         handled = false;
      }

      return handled;
   }
}
