/*
 * Finds where a dialog sends its results: a set listener, else the target fragment, else the host
 * activity, cached once non-null.
 */
package com.taltelor.donow.app.dialog;

import android.app.DialogFragment;
import android.app.Fragment;

public class BaseDialogFragment extends DialogFragment{
	private Object mListener;

	public Object getListener() {
		if (mListener == null){
			if (getTargetFragment() != null){
				mListener = getTargetFragment();
			}else{
				mListener = getActivity();
			}
		}
		return mListener;
	}

	public void setListener(Object listener) {
		if (listener != null){
			if (listener instanceof Fragment){
				// A fragment listener also becomes the target fragment, with request code 0.
				setTargetFragment((Fragment)listener, 0);
			}
			this.mListener = listener;	
		}else{
			this.mListener = getActivity();
		}
	}
}
