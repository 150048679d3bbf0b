/*
 * Reconciles one local task with its Google Tasks counterpart. A caller fills localTask, cloudTask
 * and cloudListId, either of which may be null, and then calls sync. sync picks one direction:
 * create locally, delete locally, upload as new, push local edits or pull cloud edits. toCloudTask
 * copies local fields onto a cloud task object for the upload and push paths. Each outcome is
 * counted in the SyncResult statistics.
 */
package com.taltelor.donow.app.adapter;

import android.accounts.Account;
import android.content.Context;
import android.content.SyncResult;
import android.util.Log;

import com.google.api.services.tasks.Tasks;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DateFormatter;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

final class TaskSyncHelper {
    public Task localTask;
    public com.google.api.services.tasks.model.Task cloudTask;
    public String cloudListId;

    TaskSyncHelper() {}

    /**
     * Copies local fields onto the given cloud task in place and returns that same object. Status
     * 3 sets the completion time from time_end, or now if there is none; any other status clears
     * it.
     */
    private static com.google.api.services.tasks.model.Task toCloudTask(com.google.api.services.tasks.model.Task cloudTask, Task localTask){
        if(localTask.status == Task.STATUS_COMPLETED){
            cloudTask.setStatus("completed");
            com.google.api.client.util.DateTime ct_gDate = new com.google.api.client.util.DateTime(localTask.time_end == null ? new Date() : localTask.time_end);
            cloudTask.setCompleted(ct_gDate);
        }else{
            cloudTask.setStatus("needsAction");
            cloudTask.setCompleted(null);
        }

        cloudTask.setTitle(localTask.name);
        // planned bucket: due date is the end time, or now if there is none
        if(localTask.bucket.bucket_type == Bucket.TYPE_PLANNED){
            com.google.api.client.util.DateTime dt;
            if(localTask.time_end == null)
                dt = new com.google.api.client.util.DateTime(new Date());
            else
                dt = new com.google.api.client.util.DateTime(localTask.time_end);

            cloudTask.setDue(dt);
        }else{
            if(localTask.bucket.bucket_type == Bucket.TYPE_UNPLANNED){ // clear a due date of today or earlier
                if(cloudTask.getDue() != null){
                    Calendar reqCal = DateFormatter.getDateIgnoreTime(cloudTask.getDue().getValue());
                    Calendar nowCal = DateFormatter.getDateIgnoreTime((new Date()).getTime());
                    if(nowCal.compareTo(reqCal) >= 0){
                        cloudTask.setDue(null);
                    }
                }
            }
        }

        String notes = localTask.note;
        // A missing note becomes empty, so the synced notes then begin with the blank-line
        // separator.
        if(notes == null) notes = "";
        // The sync string follows the user's note after one blank line: the note "buy milk" gives
        // "buy milk", an empty line, and then the sync string.
        notes += "\n\n" + localTask.toSyncString();
        cloudTask.setNotes(notes);

        return cloudTask;
    }

    public final void sync(Context context, Tasks service, Account account, SyncResult syncResult) throws IOException {
        // Neither side is present, so there is nothing to reconcile.
        if(localTask == null && cloudTask == null){
            syncResult.stats.numSkippedEntries++;
        }else{
            if(localTask == null){
                // A null deleted flag counts as not deleted, and a deleted cloud task with no
                // local copy is not recreated.
                if(cloudTask.getDeleted() != null && cloudTask.getDeleted()){
                    syncResult.stats.numSkippedEntries++;
                }else{
                    // Only the cloud has this task: a local task is built, tagged with the account
                    // name and list id, and then handed to TaskHandlerService.
                    localTask = Task.createFromCloud(account.name, this.cloudListId, this.cloudTask);
                    TaskHandlerService.taskValidated(context, localTask.toBundle(), true);
                    syncResult.stats.numInserts++;
                }
            }else{
                if(cloudTask == null){
                    // A row id together with a cloud id means this task was synced before.
                    if(localTask.getId() != null && localTask.cloud_id != null){
                        // known to the cloud but gone there: delete locally
                        syncResult.stats.numDeletes++;
                        TaskHandlerService.taskDelete(context, new long[]{localTask.getId()}, localTask.bucket.getId());
                        // Cleared so that the both-present block below is skipped.
                        localTask = null;
                    }else{
                        Log.d("TaskHelper", "uploading new "+ localTask.name);
                        // new local task - the cloud doesn't know about it yet
                        cloudTask = new com.google.api.services.tasks.model.Task();
                        cloudTask = toCloudTask(cloudTask, localTask);

                        // Uploaded to the default list; the returned object, which carries the
                        // server id, replaces the local draft.
                        cloudTask = service.tasks().insert("@default", cloudTask).execute();

                        // If the response has no id, control continues to the both-present check
                        // below.
                        if (cloudTask != null && cloudTask.getId() != null) {
                            // save the cloud id locally
                            localTask.cloud_id = cloudTask.getId();
                            localTask.cloud_list_id = "@default"; // default list
                            this.cloudListId = "@default";
                            localTask.saveModel(true);
                            syncResult.stats.numInserts++;
                            return; // leave; don't do any automated updates to cloud
                        }
                    }
                }

                if(cloudTask != null && localTask != null) { //there is both a cloud and local task
                    // Times are compared in milliseconds, and only a strictly newer local edit is
                    // pushed, so equal times (both 1000, say) take the cloud branch.
                    if(localTask.updated_at.getTime() > cloudTask.getUpdated().getValue()){
                        // local update later: push local changes to cloud
                        Log.d("TaskHelper", "updating "+ localTask.name);

                        // toCloudTask edits the fetched cloud object, so fields it does not set
                        // keep their cloud values; a future due date on an unplanned task is one
                        // such field.
                        cloudTask = service.tasks()
                            .update(this.cloudListId, cloudTask.getId(), toCloudTask(cloudTask, localTask))
                            .execute();
                        if (cloudTask != null && cloudTask.getId() != null) {
                            // The local task is saved again only when the update response carries
                            // an id.
                            localTask.saveModel(true);
                            syncResult.stats.numUpdates++;
                        }
                    }else{
                        //process the cloud task to local
                        if(cloudTask.getDeleted() != null && cloudTask.getDeleted()){
                            syncResult.stats.numDeletes++;
                            // The task is deleted in the cloud and is not newer locally, so it is
                            // deleted locally through TaskHandlerService.
                            TaskHandlerService.taskDelete(context, new long[]{localTask.getId()}, localTask.bucket.getId());
                        }else{
                            // Otherwise the local task takes the cloud values and is passed on to
                            // TaskHandlerService.
                            localTask.update(this.cloudListId, this.cloudTask);
                            TaskHandlerService.taskValidated(
                                    context,
                                    localTask.toBundle(),
                                    true
                            );
                            syncResult.stats.numUpdates++;
                        }
                    }
                }
            }
        }
    }

}
