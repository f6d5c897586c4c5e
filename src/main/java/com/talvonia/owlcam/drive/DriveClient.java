package com.talvonia.owlcam.drive;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filter;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;

import java.util.ArrayList;
import java.util.Date;

/**
 * High-level helper to simplify calling the Google Drive API from Android.
 * <p>
 *  The work is performed in the background using the GoogleApiClient.
 * </p>
 */
public class DriveClient implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Package-visible so UploadCallback can pass it to createFile.
     */
    final GoogleApiClient apiClient;

    /**
     * Target for forwarded connection events. connect() sets it, so connect() must run before any
     * of those events fire.
     */
    private ConnectionCallbacks callbacks = null;
    private final Context context;

    /**
     * Creates a new instance of DriveClient.
     * @param ctx instance of Context.
     */
    public DriveClient(Context ctx) {
        context = ctx;
        // SCOPE_FILE limits access to files this app creates or opens. This object is registered
        // for connection events and forwards them to callbacks.
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_FILE)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    private void runQuery(ArrayList<Filter> filters, DriveFolder folder, DriveCallback<ArrayList<Metadata>> callback) {
        Query query = new Query.Builder()
                .addFilter(Filters.and(filters))
                .build();

        // The wrapper drops trashed entries and copies results out of the buffer before closing
        // it.
        final MetadataListCallback cb = new MetadataListCallback(this, callback);

        // Without a folder, query all of Drive; otherwise only the folder's children
        if (folder == null) {
            Drive.DriveApi.query(apiClient, query).setResultCallback(cb);
        } else {
            folder.queryChildren(apiClient, query).setResultCallback(cb);
        }
    }

    /**
     * Get DriveFolder instance associated with a DriveId.
     * @param driveId instance of DriveId associated.
     * @return instance of DriveFolder associated with driveId.
     */
    public DriveFolder getFolder(DriveId driveId) {
        // No connection check is made here.
        return Drive.DriveApi.getFolder(apiClient, driveId);
    }

    /**
     * Disconnect the client from Drive.
     */
    public void disconnect() {
        apiClient.disconnect();
    }

    /**
     * Uploads bitmap to Google Drive.
     * @param driveFolder the folder that will be the 'parent' of the new file.
     * @param data the bitmap data that will become the contents of the file.
     * @param mimeType the MIME type of the data, e.g., "image/jpeg".
     * @param filename the filename of the file.
     * @param callback the callback object that will be notified of completion or errors.
     */
    public void uploadBitmap(final DriveFolder driveFolder, final Bitmap data, final String mimeType,
                             final String filename, final DriveCallback<DriveId> callback) {
        // Only this method checks the connection up front. The others hand their request to
        // apiClient as is.
        if (!apiClient.isConnected()) {
            callback.onError("Not connected");
            return;
        }

        // Create a new file associated with the client and set the callback when done
        Drive.DriveApi.newDriveContents(apiClient).setResultCallback(
                new UploadCallback(this, driveFolder, data, mimeType, filename, callback)
        );
    }

    /**
     * Get metadata for a single DriveId
     * @param id DriveId object for which to get metadata.
     * @param callback a callback to notify when metadata is available or on error.
     */
    public void getMetadata(DriveId id, DriveCallback<Metadata> callback) {
        // Two steps: resolve the file handle, then fetch its metadata. MetadataResultCallback
        // delivers the result.
        Drive.DriveApi.getFile(apiClient, id)
                .getMetadata(apiClient)
                .setResultCallback(new MetadataResultCallback(this, callback));
    }

    /**
     * Initiates connection to Google Drive.
     * @param callbacks the callbacks to use when the connection attempt completes.
     */
    public void connect(ConnectionCallbacks callbacks) {
        // Replaces any earlier callbacks, so only the latest caller receives connection events.
        this.callbacks = callbacks;
        apiClient.connect();
    }

    /**
     * Create a folder in the root folder. There can be many folders with the same name.
     * @param folderName name of the folder to create.
     * @param callback the callback to notify when the folder is created or on error.
     */
    public void createFolder(String folderName, DriveCallback<DriveId> callback) {
        // Create metadata (including title) for the new folder
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                .setTitle(folderName)
                .build();

        FolderResultCallback callbackWrapper = new FolderResultCallback(this, callback);

        // Always created under the root folder. An existing folder with the same name is not
        // reused.
        Drive.DriveApi.getRootFolder(apiClient)
                .createFolder(apiClient, changeSet)
                .setResultCallback(callbackWrapper);
    }

    /**
     * Queries Google Drive for file instances having the specified name or MIME type.
     * @param fileName the name the file must have for it to be included in the results.
     *                 If null, name will be ignored.
     * @param mimeType the MIME type the file must be for it to be included in the results.
     *                 If null, MIME type will be ignored.
     * @param parent the folder under which to search for the file. If null, search all folders.
     * @param callback the callback to notify of success or error.
     */
    public void queryFiles(String fileName, String mimeType, DriveFolder parent, DriveCallback<ArrayList<Metadata>> callback) {
        // Filter out trashed files in results
        ArrayList<Filter> filters = new ArrayList<Filter>();
        // Trashed files are excluded here and again by MetadataListCallback.
        filters.add(Filters.eq(SearchableField.TRASHED, false));

        // A null name adds no title filter. With both name and type null, only the trash filter
        // remains, matching every non-trashed file in scope.
        if (fileName != null) {
            filters.add(Filters.eq(SearchableField.TITLE, fileName));
        }

        if (mimeType != null) {
            filters.add(Filters.eq(SearchableField.MIME_TYPE, mimeType));
        }

        runQuery(filters, parent, callback);
    }

    /**
     * Queries Google Drive for file instances having been last modified before the specified date.
     * @param date the date under which results must lie.
     * @param parent the folder under which to search for the file. If null, search all folders.
     * @param callback the callback to notify of success or error.
     */
    public void queryModifiedBefore(Date date, DriveFolder parent, DriveCallback<ArrayList<Metadata>> callback) {
        ArrayList<Filter> filters = new ArrayList<Filter>();
        // Strictly earlier than date. The query does not exclude trashed files, but
        // MetadataListCallback drops them.
        filters.add(Filters.lessThan(SearchableField.MODIFIED_DATE, date));

        runQuery(filters, parent, callback);
    }

    /**
     * Deletes the specified file
     * @param driveId DriveId for which to delete file.
     */
    public void deleteFile(DriveId driveId) {
        // The delete result is not observed, so a failed delete goes unreported.
        Drive.DriveApi.getFile(apiClient, driveId).delete(apiClient);
    }

    /**
     * @return true if currently connected to Google Drive.
     */
    public boolean isConnected() {
        return apiClient.isConnected();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        callbacks.onConnected();
    }

    @Override
    public void onConnectionFailed(ConnectionResult cr) {
        // The ConnectionResult is passed through so a handler can start its resolution.
        callbacks.onConnectionFailed(cr);
    }

    @Override
    public void onConnectionSuspended(int cr) {
        // The suspension cause is dropped.
        callbacks.onConnectionSuspended();
    }

}
