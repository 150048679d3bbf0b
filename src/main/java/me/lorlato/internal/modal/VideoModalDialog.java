/*
 * Full-screen dialog that hosts a modal web page with a video layered above it. The constructor
 * builds a RelativeLayout root and the helper tasks. onCreate hides every child and routes the web
 * view's events through adapters to the callbacks and the load and visibility listeners set from
 * outside. show loads the page and schedules the loader, and the page's shown event reveals the
 * web view. Both cancel and dismiss tear the web view down, and pressing back while a video plays
 * returns to the page instead of closing. setUrl must be called before show.
 */
package me.lorlato.internal.modal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.HashMap;

import me.lorlato.internal.core.KiipDialogBase;

final class VideoModalDialog extends KiipDialogBase {
  private ImageButton cancelButton;
  /**
   * Set by the first tap on the loader for three seconds, during which a second tap cancels;
   * cleared by HideControlsTask and by show.
   */
  boolean controlsVisible;

  ModalListener callbacks;
  private View.OnClickListener toggleClickListener;
  ImageView playIcon;
  /**
   * Sent to the page in the #show hash. Nothing here creates the map, so it must be assigned, even
   * if empty, before the page reports shown.
   */
  public HashMap<String, String> extraParams;
  LoaderView loader;
  private String url;
  Runnable showLoaderTask;
  ModalWebView webView;
  LoadListener loadListener;
  Handler handler;
  VisibilityListener visibilityListener;
  Runnable hideControlsTask;
  private RelativeLayout root;
  /**
   * Built in the field initializer, which runs after super(context), so getContext already works.
   */
  private VideoView videoView = new TouchVideoView(this, this.getContext());

  public VideoModalDialog(Context context) {
    super(context);
    this.showLoaderTask = new ShowLoaderTask(this);
    this.toggleClickListener = new ToggleClickListener(this);
    this.hideControlsTask = new HideControlsTask(this);
    Context dialogContext = this.getContext();
    this.handler = new Handler();
    Resources resources = dialogContext.getResources();
    // Icons are found by name at runtime; a missing one yields id 0, and only a warning is logged.
    int playIconId = resources.getIdentifier("kp_play_video", "drawable", dialogContext.getPackageName());
    int cancelIconId = resources.getIdentifier("kp_cancel_video", "drawable", dialogContext.getPackageName());
    if (playIconId <= 0 || cancelIconId <= 0) {
      Log.w("KiipSDK", "Unable to find kp_play_video.png or kp_cancel_video in drawable-*");
    }

    this.playIcon = new ImageView(dialogContext);
    this.cancelButton = new ImageButton(dialogContext);
    this.playIcon.setImageResource(playIconId);
    this.cancelButton.setImageResource(cancelIconId);
    this.root = new RelativeLayout(dialogContext);
    this.loader = new LoaderView(dialogContext);
    this.webView = new ModalWebView(dialogContext, this.videoView, this.cancelButton);
    this.videoView.setId(5);
    // Later children draw above earlier ones: first the loader, then the web view, then the video,
    // with the play icon and cancel button on top.
    this.root.addView(this.loader, new LoaderLayoutParams(this, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    this.root.addView(this.webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    this.root.addView(this.videoView, new CenteredFillLayoutParams(this, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    this.root.addView(this.playIcon, new CenteredLayoutParams(this, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    this.root.addView(this.cancelButton, new CancelLayoutParams(this, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
  }

  public final void setManager(FragmentManager manager) {
    this.webView.setManager(manager);
  }

  public final void setLoaderMessage(String message) {
    this.loader.setMessage(message);
  }

  public final void setCallbacks(ModalListener callbacks) {
    this.callbacks = callbacks;
  }

  public final void setVisibilityListener(VisibilityListener visibilityListener) {
    this.visibilityListener = visibilityListener;
  }

  public final void setLoadListener(LoadListener loadListener) {
    this.loadListener = loadListener;
  }

  public final void setSecondaryManager(FragmentManager manager) {
    this.webView.setSecondaryManager(manager);
  }

  public final void setLoaderLabel(String label) {
    this.loader.setLabel(label);
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  @Override
  public final void cancel() {
    // Pending loader and hint tasks are dropped so that neither touches views after teardown.
    this.handler.removeCallbacks(this.showLoaderTask);
    this.handler.removeCallbacks(this.hideControlsTask);
    try {
      // This also removes the timeout task; a NullPointerException here is swallowed.
      this.webView.stopLoading();
    } catch (NullPointerException ignored) {
    }

    // WebView.destroy expects the view to be removed from the hierarchy first.
    ViewGroup parent = (ViewGroup) this.webView.getParent();
    if (parent != null) {
      parent.removeView(this.webView);
    }

    this.webView.destroy();
    super.cancel();
  }

  @Override
  public final void dismiss() {
    this.handler.removeCallbacks(this.showLoaderTask);
    this.handler.removeCallbacks(this.hideControlsTask);
    try {
      this.webView.stopLoading();
    } catch (NullPointerException ignored) {
    }

    ViewGroup parent = (ViewGroup) this.webView.getParent();
    if (parent != null) {
      parent.removeView(this.webView);
    }

    this.webView.destroy();
    super.dismiss();
  }

  // While the video plays, back reports its position to the page and returns to the web view.
  @Override
  public final void onBackPressed() {
    if (this.videoView.isPlaying()) {
      StringBuilder script = (new StringBuilder()).append("javascript:window.location.hash=\"#current_time=");
      int position = this.videoView.getCurrentPosition() / 1000;
      // Whole seconds, truncated: at 12300 ms of 45000 ms the hash becomes #current_time=12,45.
      String js = script.append(position).append(",").append(this.videoView.getDuration() / 1000).toString() + "\";";
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        this.webView.loadUrl(js);
      } else {
        this.webView.evaluateJavascript(js, null);
      }

      this.videoView.setVisibility(View.GONE);
      // The cast assumes the web view still sits in the RelativeLayout root.
      RelativeLayout parent = (RelativeLayout) this.webView.getParent();
      parent.setBackgroundColor(Color.TRANSPARENT);
      this.webView.setVisibility(View.VISIBLE);
      this.cancelButton.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = this.getContext();
    // getIdentifier returns 0 when the app defines no modal id, leaving the root without one.
    int modalId = context.getResources().getIdentifier("modal", "id", context.getPackageName());
    if (modalId != 0) {
      this.root.setId(modalId);
    }

    // Each child starts hidden; ShowLoaderTask reveals the loader, and the page's shown event
    // reveals the web view.
    this.videoView.setVisibility(View.INVISIBLE);
    this.playIcon.setVisibility(View.INVISIBLE);
    this.cancelButton.setVisibility(View.INVISIBLE);
    this.loader.setVisibility(View.INVISIBLE);
    // Taps on the loader toggle the cancel hint, and a second tap within three seconds cancels.
    this.loader.setOnClickListener(this.toggleClickListener);
    this.webView.setVisibility(View.INVISIBLE);
    this.webView.setCallback(new DialogCallbacks(this));
    this.webView.setVisibilityListener(new DialogVisibilityListener(this));
    this.webView.setLoadListener(new DialogLoadListener(this));
    this.setContentView(this.root);
  }

  @Override
  public final void show() {
    // Resetting the flag means the first tap after reopening shows the hint instead of cancelling.
    this.controlsVisible = false;
    this.webView.loadUrl(this.url);
    // The loader shows only if the page has not reported shown, timed out or closed within 500 ms.
    this.handler.postDelayed(this.showLoaderTask, 500L);
    super.show();
  }
}
