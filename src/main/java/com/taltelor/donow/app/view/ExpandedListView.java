package com.taltelor.donow.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandedListView extends ListView {

   private ViewGroup.LayoutParams params;
   private int old_count=0;

   public ExpandedListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
   @Override
   protected void onDraw(Canvas canvas)
   {
      // Recompute only when the item count changes, so ordinary redraws do not request a new
      // layout.
      if(getCount()!=old_count) {
         int totalHeight = 0;
         params=getLayoutParams();
         old_count=getCount();
         for (int i = 0; i < getCount(); i++) {
            // adds each row's own unconstrained measured height
            android.view.View item = getAdapter().getView(i, null, this);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
         }
         params=getLayoutParams();
         // One divider sits between each pair of items. For example, three rows of 100 px with a
         // 2 px divider give 304, and no rows give 0.
         params.height = totalHeight + (getDividerHeight() * Math.max(getCount() - 1, 0));
         setLayoutParams(params);
      }
      super.onDraw(canvas);
   }
}
