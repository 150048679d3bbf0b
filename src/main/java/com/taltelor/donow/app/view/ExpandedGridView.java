/*
 * GridView whose onMeasure swaps in a large AT_MOST height when its layout height is wrap_content;
 * any other height keeps the spec the parent passed.
 */
package com.taltelor.donow.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandedGridView extends GridView {

   public ExpandedGridView(Context context) {
      super(context);
   }

   public ExpandedGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExpandedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      //with wrap_content, grow to the full height of the items so the grid itself does not scroll
      int expandSpec = heightMeasureSpec;
      if (this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
         // Integer.MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec, leaving the top two bits
         // for the mode.
         expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
      }

      super.onMeasure(widthMeasureSpec, expandSpec);
   }
}
