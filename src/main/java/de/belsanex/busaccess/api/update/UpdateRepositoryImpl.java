package de.belsanex.busaccess.api.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Class to initialize database files:
 * copies missing files from assets to device and
 * downloads updated files from server to device
 */
public class UpdateRepositoryImpl implements UpdateRepository {

    /**
     * Stores the sync time in epoch milliseconds; 0 means no sync has completed yet.
     */
    private final String LAST_UPDATE = "LAST_UPDATE";

    private final Context context;
    private final AssetManager assetManager;
    private final File filesDir;
    private final UpdateApi updateApi;
    private final DownloadApi downloadApi;
    private final SharedPreferences sharedPreferences;

    private final String DB_FOLDER = "db";

    public UpdateRepositoryImpl(Context context, UpdateApi updateApi, DownloadApi downloadApi) {
        this.context = context;
        assetManager = context.getAssets();
        filesDir = context.getFilesDir();
        this.updateApi = updateApi;
        this.downloadApi = downloadApi;
        sharedPreferences = context.getSharedPreferences("bus_access", Context.MODE_PRIVATE);
    }

    /**
     * Copy file from assets to device
     *
     * @param filename filename
     * @throws IOException exception
     */
    private void copyFileFromAssets(String filename) throws IOException {

        // Lands flat in the files directory, while the source is read from the db asset folder.
        File file = new File(filesDir.getAbsolutePath(), filename);

        Timber.tag("API-INIT").i("Copying " + filename + " to device...");

        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            byte[] buffer = new byte[1024];
            int length;

            myInput = assetManager.open(DB_FOLDER + File.separator + filename);

            // Open the empty file as the output stream
            myOutput = new FileOutputStream(file);

            // Transfer bytes from the input file to the output file
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Flush the output stream
            myOutput.flush();
            Timber.tag("API-INIT").i("Copy " + filename + " finish, length " + file.length());
        } finally {
            // The input is closed first; if that close throws, the output stream is left unclosed.
            if (myInput != null) {
                myInput.close();
            }
            if (myOutput != null) {
                myOutput.close();
            }
        }
    }

    /**
     * Check which file is not exist and copy it
     *
     * @return task that copies the missing files
     */
    private Completable initObservable() {
        // Only files missing on the device are copied, so files already downloaded from the server
        // are never overwritten by the bundled assets.
        return Single.fromCallable(() -> assetManager.list(DB_FOLDER))
                .flatMapPublisher(Flowable::fromArray)
                .filter(filename -> !(new File(filesDir, filename)).exists())
                .flatMapCompletable(filename -> Completable.fromAction(() -> {
                    // A failed copy is logged and swallowed so the other files and the server
                    // update still run.
                    try {
                        copyFileFromAssets(filename);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Check which file has updates and download and save it
     *
     * @return task that downloads the updated files
     */
    private Completable updateObservable() {
        // The stored time is read once when this chain is built, before the init step has run.
        return Single.just(sharedPreferences
                .getLong(LAST_UPDATE, 0L))
                //Requests to server which file has updates available
                .flatMap(lastUpdate -> {
                    String date = null;
                    // With no earlier sync the date stays null, so the server is asked without a
                    // lastUpdated filter.
                    if (lastUpdate != 0) {
                        // The pattern has no zone, so the time is written in the device's default
                        // zone. For example, 1700000000000 ms in UTC becomes
                        // "2023-11-14T22:13:20".
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        date = format.format(new Date(lastUpdate));
                    }
                    return updateApi.getUpdates(date);
                })
                .flatMapPublisher(Flowable::fromIterable)
                //Checks if updated file already exist on device
                .filter(dbUpdate -> {
                    Timber.tag("API-INIT").i(dbUpdate.getName() + " needUpdate " + dbUpdate.getNeedUpdate());
                    // A file is fetched when the server flags it or when it is absent locally,
                    // which also covers a failed earlier download.
                    return (!(new File(filesDir, dbUpdate.getName())).exists() || dbUpdate.getNeedUpdate());
                }).flatMapCompletable(dbUpdate -> {
                    Timber.tag("API-INIT").i("Downloading " + dbUpdate.getName());
                    //Download updated file from server and save it on device
                    return downloadApi.getFile(dbUpdate.getName())
                            .flatMapCompletable(responseBody -> Completable.fromAction(() -> {
                                // A null return for a bad name or a short download fails the
                                // chain, so the sync time is not advanced.
                                if (writeResponseBodyToDisk(responseBody, dbUpdate.getName()) == null) {
                                    throw new IOException(dbUpdate.getName() + " download failed");
                                }
                            }));
                }).doOnComplete(() -> {
                    //Update preferences LAST_UPDATE
                    sharedPreferences
                            .edit()
                            .putLong(LAST_UPDATE, System.currentTimeMillis())
                            .apply();
                });
    }

    /**
     * Saves the incoming stream to the disk
     *
     * @param response the response
     * @param filename filename
     * @return the file, or null if the download was incomplete or the filename
     * does not resolve to a location inside the files directory
     * @throws IOException exception
     */
    private File writeResponseBodyToDisk(ResponseBody response, String filename) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            Timber.tag("API-INIT").i("Writing " + filename);

            // The name comes from the server, so the resolved path is checked before anything is
            // written.
            File file = new File(filesDir, filename);
            File tmpFile = new File(filesDir, filename + ".tmp");

            if (!isInsideFilesDir(file)) {
                // The body is closed on this early return because the finally block only closes
                // the streams it opened.
                response.close();
                Timber.tag("API-INIT").e(filename + " download failed, invalid filename");
                return null;
            }

            byte[] fileReader = new byte[4096];

            long fileSize = response.contentLength();
            long fileSizeDownloaded = 0;

            is = response.byteStream();
            os = new FileOutputStream(tmpFile);

            while (true) {
                //Read incoming stream, write it to file
                int read = is.read(fileReader);

                if (read == -1) {
                    break;
                }
                os.write(fileReader, 0, read);

                fileSizeDownloaded += read;
            }

            // A length of -1 (unknown) cannot be compared, so such downloads are accepted once
            // the stream ends.
            if (fileSize != -1 && fileSize != fileSizeDownloaded) {
                // The output stream is still open at this point; it is closed in the finally
                // block.
                tmpFile.delete();
                Timber.tag("API-INIT").e(filename + " download failed, " + fileSizeDownloaded + " of " + fileSize);
                return null;
            }

            Timber.tag("API-INIT").i(filename + " download finished, " + fileSizeDownloaded + " of " + fileSize);

            os.flush();
            os.close();

            if (!tmpFile.renameTo(file)) {
                tmpFile.delete();
                Timber.tag("API-INIT").e(filename + " download failed, could not replace file");
                return null;
            }

            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }

    /**
     * The trailing separator stops a sibling like "files2" from matching the base "files".
     * Canonical paths resolve ".." and symlinks.
     */
    private boolean isInsideFilesDir(File file) throws IOException {
        String base = filesDir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public Date getDatabaseLastUpdated() {
        long lastUpdate = sharedPreferences.getLong(LAST_UPDATE, 0L);
        // A stored 0 means there has never been a successful sync.
        if (lastUpdate == 0) {
            return null;
        } else {
            return new Date(lastUpdate);
        }
    }

    @Override
    public Date getDatabaseVersion(String name) {
        File file = new File(filesDir, name);
        if (!file.exists()) {
            return null;
        } else {
            VersionRepositoryImpl databaseRepository = new VersionRepositoryImpl(context, name);
            // The stored version is in seconds, so it is multiplied by 1000 to get the
            // milliseconds that Date takes.
            return new Date(databaseRepository.version() * 1000L);
        }
    }

    @Override
    public void update() {
        Timber.tag("API-INIT").i("updating...");
        // The asset copy runs first so the updateObservable existence check sees the bundled
        // files.
        initObservable()
                .andThen(updateObservable())
                .doOnComplete(() -> {
                    //Update preferences LAST_UPDATE
                    sharedPreferences
                            .edit()
                            .putLong(LAST_UPDATE, System.currentTimeMillis())
                            .apply();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.tag("API-INIT").i("Update finish"),
                        throwable -> {
                            // Errors are only logged, and the timestamp is not advanced, so the
                            // next call tries the full sync again.
                            throwable.printStackTrace();
                            Timber.tag("API-INIT")
                                    .e(throwable, "Update failed");
                        });
    }
}
