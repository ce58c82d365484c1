/*
 * Holds the data for one share and carries it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because values are read
 * back by position. CREATOR is what Android calls to rebuild the object from a Parcel.
 */
package com.garledex.huamao.data.network;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One thing to share (a link, an image, or several image Uris), handed to SharePopActivity and
 * WXEntryActivity as an Intent extra.
 */
public class ShareItem implements Parcelable {

    public String url;
    public String title;
    public String imageUrl;
    public String description;
    public String dialogTitle;
    public String subTitle;
    /**
     * May be null: writeTypedList records a null list and createTypedArrayList gives null back for
     * it.
     */
    public ArrayList<Uri> imageUris;

    /**
     * The dialogDescription argument is stored in subTitle.
     */
    public ShareItem(String url, String title, String imageUrl, String description,
                     String dialogTitle, String dialogDescription, ArrayList<Uri> imageUris) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.dialogTitle = dialogTitle;
        this.subTitle = dialogDescription;
        this.imageUris = imageUris;
    }

    /**
     * Leaves dialogTitle and subTitle null.
     */
    public ShareItem(String url, String title, String imageUrl, String description, ArrayList<Uri> imageUris) {
        this(url, title, imageUrl, description, null, null, imageUris);
    }

    /**
     * Reads in exactly the order writeToParcel writes: url, title, imageUrl, description,
     * dialogTitle, subTitle, then the Uri list. A new field must go at the same position in both
     * methods.
     */
    protected ShareItem(Parcel in) {
        url = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        dialogTitle = in.readString();
        subTitle = in.readString();
        imageUris = in.createTypedArrayList(Uri.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(dialogTitle);
        dest.writeString(subTitle);
        dest.writeTypedList(imageUris);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel in) {
            return new ShareItem(in);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };
}
