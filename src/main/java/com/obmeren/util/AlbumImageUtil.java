/*
 * Queries the media store for every image whose size is above zero, newest first, and turns each
 * row into an Image. Each Image holds the file path, the display name, the add time in
 * milliseconds, the MIME type, and a content URI built from the row id. The query runs inside a
 * task handed to ThreadUtil, and that same task passes the finished list to the callback. Image
 * is Parcelable; selected and position are public UI fields that are not part of the parcel.
 */
package com.obmeren.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import app.util2.ThreadUtil;

import java.util.ArrayList;

public class AlbumImageUtil {

    /**
     * Loads all non-empty images from the media store in the background, newest first,
     * and passes them to the callback.
     */
    public static synchronized void loadImages(final Context context, final ImageListCallback getImagesDone) {
        ThreadUtil.execute(() -> {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.MIME_TYPE,
                            MediaStore.Images.Media.SIZE},
                    MediaStore.Images.Media.SIZE + ">0",
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            ArrayList<Image> images = new ArrayList<>();
            // A null cursor leaves the list empty, and the callback still runs with that empty
            // list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    // convert seconds to milliseconds
                    if (String.valueOf(dateAdded).length() < 13){
                        // Any value with fewer than 13 digits is taken as seconds, so 123456789
                        // has 9 digits and becomes 123456789000, while a 13-digit value is kept as
                        // milliseconds.
                        dateAdded *= 1000L;
                    }
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    // The URI is the external images content URI with the row id, for example 42,
                    // appended as its last path segment.
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
                    images.add(new Image(path, dateAdded, displayName, mimeType, uri));
                }
                cursor.close();
            }
            // The callback is invoked from inside the task given to ThreadUtil, not by loadImages
            // itself, so code after loadImages returns cannot assume the list is ready.
            getImagesDone.call(images);
        });
    }

    public static class Image implements Parcelable {
        private String path;
        private long dateAdded;
        private String displayName;
        private String mimeType;
        private Uri uri;
        public boolean selected = false;
        /**
         * selected and position are never written to the parcel, so an Image rebuilt from a Parcel
         * has them as false and 0.
         */
        public int position;

        /**
         * Date, name, MIME type and URI stay at 0 or null here, so isGif returns false and getUri
         * returns null for such an Image.
         */
        public Image(String path, boolean selected, int position){
            this.path = path;
            this.selected = selected;
            this.position = position;
        }

        public Image(String path, long dateAdded, String displayName, String mimeType, Uri uri) {
            this.path = path;
            this.dateAdded = dateAdded;
            this.displayName = displayName;
            this.mimeType = mimeType;
            this.uri = uri;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them; changing one side
         * without the other misreads every later field.
         */
        public Image(Parcel in) {
            path = in.readString();
            dateAdded = in.readLong();
            displayName = in.readString();
            mimeType = in.readString();
            uri = in.readParcelable(Uri.class.getClassLoader());
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPath() {
            return path;
        }

        public long getDateAdded() {
            return dateAdded;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isGif() {
            // The string comparison is exact, so a null or differently cased type counts as not a
            // GIF.
            return "image/gif".equals(mimeType);
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setDateAdded(long dateAdded) {
            this.dateAdded = dateAdded;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeLong(dateAdded);
            dest.writeString(displayName);
            dest.writeString(mimeType);
            dest.writeParcelable(uri, flags);
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild Image instances and arrays
         * from a Parcel.
         */
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    /**
     * Receives the loaded images.
     */
    public interface ImageListCallback {
        /**
         * This receives a newly built list, which is empty when the query returned no cursor or no
         * rows.
         */
        void call(ArrayList<Image> images);
    }
}
