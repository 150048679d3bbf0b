/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): an ad read from its JSON (view_id, an optional notification with its image, the
 * modal), which logs its events through the bridge that made it. The modal itself is not shown
 * by this stand-in; showModal only starts its timing.
 */
package me.lorlato.internal.modal;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

import me.lorlato.model.AdModel;

final class ModalTracker extends AdModel {
    /** The modal part of the ad. */
    static final class Modal {
        final String url;
        FragmentManager host;

        Modal(String url) {
            this.url = url;
        }

        void setHost(FragmentManager host) {
            this.host = host;
        }
    }

    /** The notification part of the ad. */
    static final class Notification {
        final String imageUrl;
        Bitmap bitmap;

        Notification(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    private final ModalBridge bridge;
    private final String viewId;
    private final Modal modal;
    private final Notification notification;
    private ModalDialog modalDialog;
    private ModalDialog notificationDialog;
    private boolean finished;
    long modalStartTime;
    long notificationStartTime;

    private ModalTracker(ModalBridge bridge, String viewId, Modal modal, Notification notification) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.modal = modal;
        this.notification = notification;
    }

    static ModalTracker fromJson(ModalBridge bridge, JSONObject json) throws JSONException {
        JSONObject notification = json.optJSONObject("notification");
        return new ModalTracker(bridge, json.getString("view_id"),
                new Modal(json.getJSONObject("modal").optString("url")),
                notification == null ? null : new Notification(notification.getString("image_url")));
    }

    String getViewId() {
        return viewId;
    }

    Modal getModal() {
        return modal;
    }

    Notification getNotification() {
        return notification;
    }

    void setModalDialog(ModalDialog dialog) {
        modalDialog = dialog;
    }

    void setNotificationDialog(ModalDialog dialog) {
        notificationDialog = dialog;
    }

    void showModal(Context context, boolean openOnClick) {
        modalStartTime = System.currentTimeMillis();
    }

    void finish() {
        finished = true;
    }

    boolean isFinished() {
        return finished;
    }

    void logEvent(String type, long startTime, long endTime, String viewId) {
        bridge.logEvent(type, startTime, endTime, viewId, null, null, null);
    }

    void logEvent(String type, long startTime, long endTime, String viewId, String errorCode,
            String description, String failingUrl) {
        bridge.logEvent(type, startTime, endTime, viewId, errorCode, description, failingUrl);
    }
}
